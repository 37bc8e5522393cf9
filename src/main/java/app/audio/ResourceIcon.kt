package app.audio

/** A sheet tile's or an item's icon from a drawable resource, with an optional tint colour. */
class ResourceIcon(drawableRes: Int, @JvmField val tint: Int?) : SheetIcon(drawableRes), ItemIcon
