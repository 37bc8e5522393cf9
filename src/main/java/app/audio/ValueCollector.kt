package app.audio

/** Told, inside a coroutine, that the values it follows have changed. */
interface ValueCollector {
    /**
     * A suspend function, so it can only be called from a coroutine; the caller waits until it
     * returns.
     */
    suspend fun onUpdate()
}
