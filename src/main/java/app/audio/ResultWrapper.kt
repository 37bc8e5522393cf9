package app.audio

import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormat

/**
 * A UTC offset format made of format nodes (kotlinx-datetime's UtcOffsetFormat): [inner] holds its
 * parts, and [format] is the library's format built from them, which writes and reads offsets.
 */
class ResultWrapper(@JvmField val inner: FormatNode) {
    constructor(built: ValueNode) : this(NodeRef(built.nodes))

    /**
     * Built on first access, so the nodes in inner are replayed only once; later reads reuse that
     * format.
     */
    val format: DateTimeFormat<UtcOffset> by lazy { UtcOffset.Format { replay(inner) } }
}
