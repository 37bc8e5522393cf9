package app.audio

/** The nodes of a format being built, in the order they were sent. */
open class NodeList {
    /** The nodes sent so far, as they are added. */
    @JvmField val elements: MutableList<FormatNode> = ArrayList()

    /** A copy of the nodes sent so far. */
    val value: List<FormatNode>
        get() = ArrayList(elements)

    fun send(node: FormatNode) {
        // No duplicate check: the same node sent twice appears twice.
        elements.add(node)
    }
}
