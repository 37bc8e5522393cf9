package app.audio

import android.content.SharedPreferences

/** The settings of crash reporting (the crash user id among them). */
class CrashReportSettings(val prefs: SharedPreferences)
