package app.audio

/** An entry of a sheet's list; its position is its index in the list when it was added. */
abstract class SheetItem(@JvmField val position: Int)
