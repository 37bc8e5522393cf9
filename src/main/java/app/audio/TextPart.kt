package app.audio

/** A part of a text. */
class TextPart(@JvmField val text: String)
