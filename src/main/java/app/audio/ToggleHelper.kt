package app.audio

/** A switch with listeners that are told when it flips. */
class ToggleHelper {
    /** Told when the switch flips. */
    fun interface Listener {
        fun onToggled()
    }

    /** The listeners, in the order they were added. */
    class Listeners {
        /**
         * A plain list: duplicates are kept, and order is insertion order.
         */
        val items = ArrayList<Listener>()
    }

    var enabled = false
    val listeners = Listeners()
}
