package app.audio

/** A format part written as [main] and read as [main] or any of [alternatives]. */
class CompositeNode(@JvmField val main: NodeRef, @JvmField val alternatives: List<NodeRef>) : FormatNode
