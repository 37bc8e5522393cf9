package app.audio

/** Hears a click on a sheet tile: the tile, its view and whether the tile is now checked. */
typealias TileCallback = (SheetTile, android.view.View, Boolean) -> Any?
