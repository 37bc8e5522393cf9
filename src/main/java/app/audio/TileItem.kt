package app.audio

/** A resolved at-a-glance clock style (its fonts loaded), as the tile that shows it binds it. */
interface TileItem
