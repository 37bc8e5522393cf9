package app.audio

/** Crashes the app on purpose, to test crash reporting. */
class CrashTester {
    /**
     * Never returns: it always throws, so crash reporting has something to record.
     */
    fun crash(): Nothing = throw RuntimeException("Test crash from a secret command")
}
