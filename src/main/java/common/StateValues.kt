package common

/** Makes state-flow-backed properties. */
object StateValues {
    @JvmStatic
    fun <T> of(initial: T) = StateValue(initial)
}
