package app.audio

/** Where the at-a-glance tiles get their data from (the area that shows them). */
interface TileDataSource
