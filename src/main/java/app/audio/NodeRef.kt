package app.audio

/** A format part made of [nodes] one after the other. */
class NodeRef(@JvmField val nodes: List<FormatNode>) : FormatNode
