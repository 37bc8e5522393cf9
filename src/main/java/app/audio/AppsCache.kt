package app.audio

/** The cached list of apps; invalidated, it is read again when next asked. */
class AppsCache {
    var valid = true
        private set

    fun invalidate() {
        // Nothing in this class sets it back to true; the setter is private.
        valid = false
    }
}
