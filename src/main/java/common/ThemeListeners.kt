package common

import app.audio.ThemeListener

/** The listeners of the theme's changes, in the order they were added. */
class ThemeListeners {
    /**
     * Duplicates are allowed: adding a listener twice keeps both entries.
     */
    val list = ArrayList<ThemeListener>()
}
