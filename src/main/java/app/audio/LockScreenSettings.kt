package app.audio

import android.content.SharedPreferences

/** The settings of locking the screen from the launcher. */
class LockScreenSettings(val prefs: SharedPreferences)
