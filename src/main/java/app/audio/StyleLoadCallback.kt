package app.audio

/** Told when loading the clock style picker's options fails (options null, the error given). */
fun interface StyleLoadCallback {
    /**
     * Both arguments are nullable; on failure options is null, so read error first.
     */
    fun onResult(options: List<ClockStyleOption>?, error: Throwable?)
}
