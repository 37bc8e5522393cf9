package app.audio

/** The card style of a sheet tile; radio button tiles need a style made for them. */
class TileStyle(@JvmField val radio: Boolean)
