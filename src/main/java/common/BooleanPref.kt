package common

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** A boolean preference used as a read-only property. */
class BooleanPref(private val prefs: SharedPreferences, private val key: String, private val default: Boolean) {
    /**
     * Read on each access, so later writes to the key show.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = prefs.getBoolean(key, default)
}
