package app.audio

/** A builder of a date-time format: the nodes it gathers, and fresh builders for nested parts. */
interface NodeBuilder {
    /** The nodes this builder has gathered. */
    fun channelA(): NodeList

    /** A new empty builder of the same kind, for a nested part. */
    fun channelB(): NodeBuilder
}
