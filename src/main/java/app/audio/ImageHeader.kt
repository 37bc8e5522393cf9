package app.audio

/** The header image of a dialog: the drawable [imageRes]; nothing reads the other values. */
class ImageHeader(
        @JvmField val imageRes: Int,
        @JvmField val extra: Any?,
        @JvmField val kind: Int,
        @JvmField val flag: Boolean)
