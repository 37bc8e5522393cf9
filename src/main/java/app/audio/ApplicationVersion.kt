package app.audio

import android.content.SharedPreferences

/** The app's version: whether it is outdated, and the settings it keeps with listeners of their changes. */
class ApplicationVersion(val prefs: SharedPreferences) {
    /** Told when a setting of the version changes. */
    fun interface Listener {
        /**
         * state is the setting's new value.
         */
        fun onChanged(id: String, state: Boolean)
    }

    /** The listeners, in the order they were added. */
    class Listeners {
        /**
         * A plain list with no locking, so add and notify on one thread.
         */
        val items = ArrayList<Listener>()
    }

    /**
     * Only the key's suffix; the stored key in currentState adds the "dralalio.launcher.key."
     * prefix.
     */
    val id = "SUPPRESS_SET_LAUNCHER_PROMPT"
    val listeners = Listeners()

    /** Whether the backend no longer accepts this version: the setting it wrote, false without one. */
    val isOutdated: Boolean get() = prefs.getBoolean(OUTDATED_KEY, false)

    /** Whether the set-launcher prompt is suppressed. */
    fun currentState(): Boolean = prefs.getBoolean("dralalio.launcher.key.SUPPRESS_SET_LAUNCHER_PROMPT", false)

    companion object {
        // The key that isOutdated reads.
        const val OUTDATED_KEY = "dralalio.launcher.key.CLIENT_OUTDATED"
    }
}
