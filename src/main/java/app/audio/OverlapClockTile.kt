package app.audio

import android.view.ViewGroup
import dralalio.launcher.R
import dralalio.launcher.ataglance.clock.OverlapClockView

/** The tile of the overlap clock style: an OverlapClockView above the detail line. */
class OverlapClockTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource) :
    BaseTile(R.layout.home_tile_at_a_glance_overlap, parent, callback, source) {
    @JvmField
    val clockView: OverlapClockView = view.findViewById(R.id.clock)

    /**
     * Registers with the callback in init, so every new tile is known before its first bind.
     */
    init {
        callback.registerTile(this, clockView)
        callback.registerLayout(this, clockView)
    }

    override fun bind(item: TileItem, state: TileState) {
        // Any other item type throws IllegalArgumentException; this tile only draws the overlap
        // clock.
        require(item is OverlapClockItem)
        clockView.setTypeface(item.style.typeface)
        clockView.set24HourFormat(state.is24Hour())
        clockView.setTime(state.now)
        super.bind(item, state)
    }
}
