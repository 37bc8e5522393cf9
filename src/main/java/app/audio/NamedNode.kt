package app.audio

/** An optional format part: [text] stands in its place when it is left out. */
class NamedNode(@JvmField val text: String, @JvmField val format: NodeRef) : FormatNode
