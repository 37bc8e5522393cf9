package common

import kotlin.reflect.KProperty

/** A property kept in an int preference; [onChange], where given, is told each value set. */
class PrefDelegate(private val pref: IntPref, private val onChange: ((Int) -> Unit)?) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int = pref.getValue(thisRef, property)

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        // The preference's own listeners run first, then [onChange], both with the same value.
        pref.setValue(thisRef, property, value)
        onChange?.invoke(value)
    }
}
