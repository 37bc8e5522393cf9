package app.audio

/** A setting switch: its current state and the listeners told of its changes. */
open class UpdateInfoImpl(enabled: Boolean) : UpdateInfo {
    @JvmField val listeners: MutableList<UpdateListener> = ArrayList()
    /**
     * Private and fixed: the state built from enabled never changes afterward.
     */
    private val state = State(enabled)

    fun state(): State = state

    /** The state of the switch. */
    class State(@JvmField val enabled: Boolean)
}
