package common

import android.content.SharedPreferences

/** What the preferences say about the app's start. */
object StartupPrefs {
    /** The first start (no wallpaper palette stored yet) has no screens to redo, so its theme update is silent. */
    @JvmStatic
    fun shouldStartSilently(prefs: SharedPreferences): Boolean =
        !prefs.contains("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE")
}
