package common

import android.content.Context
import android.content.SharedPreferences

/** The application's Context and its preferences. */
class AppContext(val context: Context, val prefs: SharedPreferences)
