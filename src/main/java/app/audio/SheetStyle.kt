package app.audio

/** The colour style of a sheet tile. */
enum class SheetStyle { NEUTRAL }
