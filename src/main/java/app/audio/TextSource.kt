package app.audio

/** Gives a text, which it may take time to read. */
interface TextSource {
    /**
     * Suspends while the text is read, so call it from a coroutine.
     */
    suspend fun text(): String
}
