package app.audio

/** The nodes of a format being built, in the order they were sent. */
open class NodeList {
    private val nodes = ArrayList<FormatNode>()

    /** A copy of the nodes sent so far. */
    val value: List<FormatNode>
        get() = ArrayList(nodes)

    fun send(node: FormatNode) {
        nodes.add(node)
    }
}
