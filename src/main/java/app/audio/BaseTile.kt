package app.audio

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import dralalio.launcher.R

/**
 * A tile of the at-a-glance area: its view, inflated from [layoutRes], bound to a clock style and
 * the header state. Its detail line shows the date, the weather, the battery and the next calendar
 * event, each only while there is something to show.
 */
abstract class BaseTile(
    layoutRes: Int,
    parent: ViewGroup,
    @JvmField val callback: TileInteractions,
    @JvmField val source: TileDataSource,
) {
    /**
     * attachToRoot is false: the parent only gives layout params, and the caller adds the view.
     */
    @JvmField
    val view: View = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)

    /**
     * Always the inflated view's context, which comes from the parent.
     */
    val context: Context get() = view.context

    /** The detail line's views; only the layouts that have a detail line have them. */
    val hourText: TextView get() = view.findViewById(R.id.hour_text)
    /**
     * Each getter looks the view up again. On a layout without it, the null fails the non-null
     * return type and throws.
     */
    val minuteText: TextView get() = view.findViewById(R.id.minute_text)
    val suffixText: TextView get() = view.findViewById(R.id.suffix_text)
    val iconView: ImageView get() = view.findViewById(R.id.icon_view)
    val badgeView: ImageView get() = view.findViewById(R.id.badge_view)

    /** Fills the detail line from the header state, then updates the separators. */
    open fun bind(item: TileItem, state: TileState) {
        val glance = state.state
        val weather = glance.weather
        val battery = glance.battery
        // hour_text carries the date, and only while the date is switched on.
        showText(R.id.hour_text, if (state.isShowDate) state.dateText else null)
        showText(R.id.minute_text, weather?.label)
        // The icon follows whether there is weather at all, not whether it has a label.
        view.findViewById<View>(R.id.icon_view)?.visibility = if (weather != null) View.VISIBLE else View.GONE
        showText(R.id.suffix_text, battery?.text)
        // Shows only while charging is true; an unknown battery state hides it.
        view.findViewById<View>(R.id.badge_view)?.visibility = if (battery?.charging == true) View.VISIBLE else View.GONE
        showText(R.id.event_text, glance.calendar?.text)
        // Runs last, once every text's visibility is settled, so separators match what shows.
        updateSeparators()
    }

    /** Called once the detail line is filled; tiles with separators show them between the visible texts. */
    open fun updateSeparators() {
    }

    private fun showText(id: Int, text: CharSequence?) {
        // A layout without this id is skipped without error.
        val textView = view.findViewById<TextView>(id) ?: return
        textView.text = text
        // Null or empty text hides the view rather than leaving a blank gap.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
