package app.audio

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import dralalio.launcher.R
import java.time.format.TextStyle
import java.util.Locale
import kotlin.math.roundToInt

class DayOfWeekTile(parent: ViewGroup, callback: TileInteractions, dataSource: TileDataSource) :
    BaseTile(R.layout.home_tile_at_a_glance_day_of_week, parent, callback, dataSource) {
  private val dayOfWeekText: TextView = view.findViewById(R.id.day_of_week)
  private val spacer = view.findViewById<View>(R.id.spacer)
  private val timeText: TextView = view.findViewById(R.id.time_text)
  private val timeViews = listOf(timeText, hourText, minuteText, suffixText)
  private val separators =
      listOf<TextView>(
          view.findViewById(R.id.separator_1),
          view.findViewById(R.id.separator_2),
          view.findViewById(R.id.separator_3))
  private val textBounds = Rect()
  
  override fun bind(item: TileItem, state: TileState) {
    // The tile only binds DayOfWeekItem; any other item fails fast here.
    require(item is DayOfWeekItem)
    
    // Bind day of week text.
    val time = state.now
    val locale = Locale.getDefault()
    // Short standalone form, with a trailing period for some languages.
    var day = time.dayOfWeek.getDisplayName(TextStyle.SHORT_STANDALONE, locale)
    // A period is only added when the locale's short name lacks one, so it never ends up doubled.
    if (!day.endsWith('.')) {
      // Languages that get a trailing period.
      val language = locale.language
      if (language == Locale.GERMAN.language ||
          language == Locale.ENGLISH.language ||
          language == Locale("es").language ||
          language == Locale.FRENCH.language ||
          language == Locale.ITALIAN.language ||
          language == Locale("pt").language) {
        day += '.'
      }
    }

    dayOfWeekText.text = day
    // The bounds are measured against the final text, including any added period, so the spacer
    // and margins match what is drawn.
    dayOfWeekText.paint.getTextBounds(day, 0, day.length, textBounds)
    // Size the spacer to how far the text reaches below the baseline.
    spacer.setViewHeight(textBounds.bottom.coerceAtLeast(0))
    // Offset the horizontal margins by the text bounds.
    dayOfWeekText.layoutParams =
        (dayOfWeekText.layoutParams as MarginLayoutParams).apply {
          setMargins(
              context.dimenPx(R.dimen.material8) -
                  textBounds.left, // Offset by the left edge of the text bounds.
              topMargin,
              context.dimenPx(R.dimen.material8) -
                  (dayOfWeekText.paint.measureText(day).roundToInt() -
                      textBounds.right), // Offset by the space between the right edge of the text bounds and the text advance.
              bottomMargin)
        }

    // Bind time.
    val showTime = state.shouldShowClock()
    timeText.visibility = if (showTime) View.VISIBLE else View.GONE
    if (showTime) {
      timeText.text = state.clockText
    }

    // Bind style.
    val style = item.style
    dayOfWeekText.applyStyle(item.colorStyle)
    timeViews.forEach { it.applyStyle(style) }
    separators.forEach { it.applyStyle(style) }
    iconView.applyStyle(style)
    badgeView.applyStyle(style)
    
    super.bind(item, state)
    // This runs after super.bind, so it replaces any text the base bind left on hourText.
    hourText.text = state.formatDate(false)
  }

  /**
   * Separator i is shown only when time view i and some later time view are both visible; the last
   * visible view never gets one.
   */
  override fun updateSeparators() {
    // Show a separator only after a visible time view that is followed by another visible one.
    val visibilities = BooleanArray(separators.size)
    var previous = -1
    for (index in 0 until timeViews.size) {
      if (timeViews[index].visibility != View.VISIBLE) continue
      if (previous >= 0) {
        // The index here is at most 2, because it is only set for a visible view with another
        // visible view after it, which keeps it within the three separators.
        visibilities[previous] = true
      }
      previous = index
    }
    separators.forEachIndexed { index, separator ->
      separator.visibility = if (visibilities[index]) View.VISIBLE else View.GONE
    }
    super.updateSeparators()
  }
}
