package app.audio

import android.view.ViewGroup

/** The minimalist text style, resolved: the bold background font and the thin inner font (MinimalistClockTileHolder). */
data class MinimalistTileStyle(@JvmField val backgroundFont: TileTextStyle, @JvmField val innerFont: TileTextStyle) : ClockStyle {
    /**
     * A new holder per call; the two fonts are not passed to it.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        MinimalistClockTileHolder(parent, callback, source)
}
