/*
 * Shows the current hour and minute from the tile state as two zero-padded text views, styled from
 * the clock item. On construction, the clock's ConstraintLayout is registered with the callback
 * both as a tile and as a layout. Then bind fills in the text, applies the style and spacing, and
 * hands over to BaseTile.bind.
 */
package app.audio

import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import dralalio.launcher.R
import java.util.Locale
import kotlin.math.roundToInt

class ClockTile(parent: ViewGroup, callback: TileInteractions, dataSource: TileDataSource)
    : BaseTile(R.layout.home_tile_at_a_glance_vertical, parent, callback, dataSource) {
    val hoursView = view.findViewById<TextView>(R.id.clock_hours)
    val minutesView = view.findViewById<TextView>(R.id.clock_minutes)

    init {
        view.findViewById<ConstraintLayout>(R.id.clock).also {
            callback.registerTile(this, it)
            callback.registerLayout(this, it)
        }
    }

    override fun bind(item: TileItem, state: TileState) {
        // bind accepts only a ClockTileItem; any other item makes require throw
        // IllegalArgumentException.
        require(item is ClockTileItem)
        val dateTime = state.now
        val locale = Locale.getDefault()
        // The "%02d" pattern pads single digits, so hour 7 is shown as "07".
        hoursView.text = String.format(locale, "%02d", dateTime.hour)
        hoursView.applyStyle(item.style)
        hoursView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // marginDp is turned into pixels with the screen density; for example 8 dp at density
            // 2.75 gives 22 px after rounding.
            bottomMargin = (item.marginDp * hoursView.context.resources.displayMetrics.density)
                    .roundToInt()
            // clear this constraint
            baselineToBaseline = ConstraintLayout.LayoutParams.UNSET
        }

        minutesView.text = String.format(locale, "%02d", dateTime.minute)
        minutesView.applyStyle(item.style)
        minutesView.updateLayoutParams<ConstraintLayout.LayoutParams> {
            baselineToBaseline = ConstraintLayout.LayoutParams.UNSET
        }

        // The base bind runs only after both views have their text, style and constraints set.
        super.bind(item, state)
    }
}
