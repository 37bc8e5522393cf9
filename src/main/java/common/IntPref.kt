package common

import android.content.SharedPreferences
import kotlin.reflect.KProperty

/** An int preference used as a property: reads and writes its key, and tells its listeners when it is set. */
class IntPref(private val prefs: SharedPreferences, private val key: String, private val default: Int) {
    /**
     * Listeners are only ever added, never removed, and run on the setter's thread.
     */
    private val listeners = ArrayList<(Int) -> Unit>()

    fun addListener(listener: (Int) -> Unit) {
        listeners.add(listener)
    }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = prefs.getInt(key, default)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        prefs.edit().putInt(key, value).apply()
        // apply() updates the in-memory value first, so a listener that reads the pref sees the
        // new value.
        listeners.forEach { it(value) }
    }
}
