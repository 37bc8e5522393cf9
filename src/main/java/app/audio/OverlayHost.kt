package app.audio

/** Where the home screen's overlay shows; open while shown. */
class OverlayHost {
    var isOpen = false
        private set

    /**
     * Opening twice is harmless; the flag simply stays true.
     */
    fun open() {
        isOpen = true
    }
}
