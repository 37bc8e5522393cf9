package app.audio

import android.view.ViewGroup

/** A resolved at-a-glance clock style: the item its tile binds, and the tile that shows it. */
interface ClockStyle : TileItem {
    /** A new tile for this style, its view inflated into [parent] but not added to it. */
    fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile
}
