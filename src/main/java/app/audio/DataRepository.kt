package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** The app's data source mode (1, 2 or 3), kept in the settings. */
class DataRepository(private val prefs: SharedPreferences) {
    /**
     * Defaults to 1 when never set, and is read fresh on each access.
     */
    val mode: Int get() = prefs.getInt(KEY, 1)

    /**
     * edit applies the change: in memory at once, on disk later.
     */
    fun setMode(mode: Int) = prefs.edit { putInt(KEY, mode) }

    companion object {
        const val KEY = "dralalio.launcher.key.DATA_MODE"
    }
}
