package app.audio

import android.view.ViewGroup

/** The vertical clock style, resolved: the style of the hours and minutes, and the gap below the hours in dp (ClockTile). */
data class ClockTileItem(@JvmField val style: TileTextStyle, @JvmField val marginDp: Float) : ClockStyle {
    /**
     * Returns a new tile on every call; nothing is cached.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        ClockTile(parent, callback, source)
}
