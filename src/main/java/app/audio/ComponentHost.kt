package app.audio

/** Takes components to hold. */
interface ComponentHost {
    /**
     * Called once for each component to hold, wrapped in its adapter.
     */
    fun register(adapter: ComponentAdapter)
}
