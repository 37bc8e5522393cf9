package app.audio

/** The icon of a sheet tile, from a drawable resource. */
open class SheetIcon(@JvmField val drawableRes: Int)
