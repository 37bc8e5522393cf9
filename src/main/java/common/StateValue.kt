package common

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.reflect.KProperty

/** A value held in a state flow, usable as a property; collectors of [flow] see each new value. */
class StateValue<T>(initial: T) {
    val flow = MutableStateFlow(initial)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = flow.value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // Setting a value equal to the current one does not notify collectors, because a state
        // flow drops equal values.
        flow.value = value
    }
}
