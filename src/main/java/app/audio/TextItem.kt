package app.audio

/** A plain text entry of a sheet, which runs [onClick] when tapped if it has one. */
class TextItem(
        @JvmField val text: CharSequence,
        @JvmField val onClick: DialogAction?,
        position: Int) : SheetItem(position)
