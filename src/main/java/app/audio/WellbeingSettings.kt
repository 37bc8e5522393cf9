package app.audio

import android.content.SharedPreferences

/** Whether the user opted into the Digital Wellbeing Initiative. */
class WellbeingSettings(private val prefs: SharedPreferences) {
    /**
     * A missing key reads as false: not opted in until set.
     */
    fun isOptedIn() = prefs.getBoolean("dralalio.launcher.key.WELLBEING_OPTED_IN", false)
}
