package app.audio

import android.view.ViewGroup

/** The overlap clock style, resolved: the style whose typeface the clock draws with (OverlapClockTile). */
data class OverlapClockItem(@JvmField val style: TileTextStyle) : ClockStyle {
    /**
     * Each call builds a new tile; the style is applied later, in the tile's bind.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        OverlapClockTile(parent, callback, source)
}
