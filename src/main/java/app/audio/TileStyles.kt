package app.audio

/** The card styles a sheet gives its tiles: one for radio button tiles, one for the others. */
class TileStyles(@JvmField val radioStyle: TileStyle, @JvmField val defaultStyle: TileStyle)
