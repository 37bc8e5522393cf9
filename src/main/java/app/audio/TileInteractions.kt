package app.audio

import android.view.View

/** The at-a-glance area that holds the tiles: each tile tells it the view that shows it and the view it lays out. */
interface TileInteractions {
    /**
     * Two separate registrations, because the view shown and the view laid out may differ.
     */
    fun registerTile(tile: BaseTile, view: View)

    fun registerLayout(tile: BaseTile, view: View)
}
