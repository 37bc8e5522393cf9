package app.audio

import android.view.ViewGroup

/** The default clock style, resolved: the style of the time text (DefaultClockTile). */
data class DefaultClockItem(@JvmField val style: TileTextStyle) : ClockStyle {
    /**
     * Each call makes a new tile. The style reaches it through the item when the tile is bound.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        DefaultClockTile(parent, callback, source)
}
