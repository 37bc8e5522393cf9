package app.audio

/** Two colours drawn together: a glyph's and its background's. */
class ColorPair(@JvmField val glyph: Int, @JvmField val background: Int)
