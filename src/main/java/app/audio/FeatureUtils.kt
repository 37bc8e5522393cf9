package app.audio

/** The launcher's features as the commands reach them: the home screen, and whether the features are on. */
class FeatureUtils(val homeScreen: HomeScreen) {
    /** The home screen: its controller. */
    class HomeScreen(val controller: Controller)

    /** The home screen's controller: its pages and widgets. */
    class Controller(val pages: Pages, val widgetsFactory: WidgetsFactory)

    /** The home screen's pages. */
    class Pages {
        /**
         * Returns the index unchanged, so page 2 is 2.
         */
        fun pageAt(index: Int): Int = index
    }

    /**
     * On at first; only prepare and setEnabled change it.
     */
    var enabled = true
        private set

    /** Readies the features before a command runs: they are on. */
    fun prepare() {
        enabled = true
    }

    /**
     * Unlike prepare, this can turn the features off until the next prepare.
     */
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
