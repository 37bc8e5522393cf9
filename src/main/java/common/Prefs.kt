package common

import android.content.SharedPreferences

/** Makes preference-backed properties. */
object Prefs {
    @JvmStatic
    fun intPref(prefs: SharedPreferences, key: String, default: Int) = IntPref(prefs, key, default)

    @JvmStatic
    fun booleanPref(prefs: SharedPreferences, key: String, default: Boolean) = BooleanPref(prefs, key, default)
}
