package app.audio

/** The listeners registered for the app's events. */
class EventBus {
    /**
     * A copy-on-write list can be iterated while others register, without a
     * ConcurrentModificationException.
     */
    @JvmField val listeners: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    fun register(listener: Any) {
        listeners.add(listener)
    }
}

/** The media section's listener of settings events: whether delayed devices count, and the settings value. */
class MediaSettingsListener(@JvmField val include: Boolean, @JvmField val value: Any?)
