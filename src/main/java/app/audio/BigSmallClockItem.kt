package app.audio

import android.view.ViewGroup

/** The big-small clock style, resolved: the style whose typeface the clock draws with (BigSmallClockTile). */
data class BigSmallClockItem(@JvmField val style: TileTextStyle) : ClockStyle {
    /**
     * The tile gets only parent, callback and source; the style is applied later, in bind.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        BigSmallClockTile(parent, callback, source)
}
