package app.audio

/** A message entry of a sheet, shown with [layout]; [light] dims the text, [larger] enlarges it. */
class SheetMessage(
        @JvmField val text: CharSequence,
        @JvmField val light: Boolean,
        @JvmField val larger: Boolean,
        position: Int,
        @JvmField val layout: Int,
        @JvmField val kind: Int) : SheetItem(position)
