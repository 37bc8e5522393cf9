package app.audio

import android.content.SharedPreferences
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A Boolean setting read as a property, whose listeners are told when the setting changes. */
class PreferenceEffect(
    private val preferences: SharedPreferences,
    private val key: String,
    private val default: Boolean,
) : ReadOnlyProperty<Any?, Boolean> {
    private val listeners = ArrayList<() -> Unit>()

    // Kept in a field: the preferences hold their listeners weakly.
    private val changeListener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
        if (changed == key) listeners.toList().forEach { it() }
    }

    init {
        preferences.registerOnSharedPreferenceChangeListener(changeListener)
    }

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * Read from the preferences on every access, so it follows the latest stored value.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean = preferences.getBoolean(key, default)
}

/** The Boolean setting under key, as a property. */
fun effect(preferences: SharedPreferences, key: String, default: Boolean) = PreferenceEffect(preferences, key, default)
