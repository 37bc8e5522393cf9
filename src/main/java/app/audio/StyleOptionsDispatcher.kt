package app.audio

/** Takes the clock style picker's options once they are loaded. */
fun interface StyleOptionsDispatcher {
    /**
     * A fun interface, so a Kotlin lambda can stand in for it.
     */
    fun dispatch(options: List<ClockStyleOption>)
}
