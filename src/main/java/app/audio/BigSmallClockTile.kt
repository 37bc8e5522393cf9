package app.audio

import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ataglance.clock.BigSmallClockView

/** The tile of the big-small clock style: a BigSmallClockView above the detail line. */
class BigSmallClockTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource) :
    BaseTile(R.layout.home_tile_at_a_glance_big_small, parent, callback, source) {
    @JvmField
    val clockView: BigSmallClockView = view.findViewById(R.id.clock)

    init {
        // The clock view is registered with the callback once, at construction, not on each bind.
        callback.registerTile(this, clockView)
        callback.registerLayout(this, clockView)
    }

    override fun bind(item: TileItem, state: TileState) {
        // Any other item type throws IllegalArgumentException; the typeface comes from the item's
        // style.
        require(item is BigSmallClockItem)
        clockView.setTypeface(item.style.typeface)
        clockView.set24HourFormat(state.is24Hour())
        clockView.setTime(state.now)
        // The base bind runs after the clock has its typeface, format and time.
        super.bind(item, state)
    }
}
