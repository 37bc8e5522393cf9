package app.audio

import android.content.SharedPreferences
import androidx.core.content.edit

/** The tips the launcher shows once each: the dismissed ones are kept in the settings. */
class TipsManager(private val prefs: SharedPreferences) {
    /** Shows the tips again: forgets the dismissed ones ([all]: also the ones only seen). */
    fun reset(all: Boolean) = prefs.edit {
        // Both removals go into one edit and are saved together.
        remove(DISMISSED_KEY)
        // Without all, the seen marks stay and only the dismissals are forgotten.
        if (all) remove(SEEN_KEY)
    }

    companion object {
        const val DISMISSED_KEY = "dralalio.launcher.key.TIPS_DISMISSED"
        const val SEEN_KEY = "dralalio.launcher.key.TIPS_SEEN"
    }
}
