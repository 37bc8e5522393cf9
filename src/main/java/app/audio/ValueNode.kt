package app.audio

/** A finished date-time format: its nodes in order. */
class ValueNode(@JvmField val nodes: List<FormatNode>)
