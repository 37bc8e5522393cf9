package app.audio

import java.nio.ByteBuffer

/** Reads the binary app-category database from its bytes. */
class BinaryReader(private val buffer: ByteBuffer) {
    /**
     * The parsed database, or a [FailureResult] holding a BinaryAppCategoryDatabaseException.
     */
    fun read(): Any? = TODO("The binary app-category database format is not part of this tree")
}
