package app.audio

/** A fixed text in a format. */
class TextNode(@JvmField val text: String) : FormatNode
