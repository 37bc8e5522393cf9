package app.audio

/** The host of the home screen's section controllers: starts them while the home screen shows and stops them after. */
class ControllerHost {
    @JvmField val controllers: MutableList<BaseSectionController> = ArrayList()

    /**
     * Controllers are called in list order, which is the order they were constructed.
     */
    fun start() = controllers.forEach { it.onStart() }

    fun stop() = controllers.forEach { it.onStopListening() }
}

/** What a home section shows above its items: its title and icon. */
class SectionConfig(@JvmField val titleRes: Int, @JvmField val iconRes: Int)

/** The state that a home section's items are kept in. */
open class SectionState

/** The state of the media section: its items (the music apps). */
class AudioSectionState(@JvmField val devices: DeviceList) : SectionState()

/** A controller of one home section, started and stopped by its host, which it joins when built. */
abstract class BaseSectionController(@JvmField val host: ControllerHost, @JvmField val config: SectionConfig) {
    init {
        // Each controller adds itself when it is built, so start and stop reach every controller
        // ever constructed with this host.
        host.controllers.add(this)
    }

    open fun onStart() {}

    open fun onStopListening() {}
}

/** Told of a new status of a StyleDispatcher, as settings events. */
interface SettingsListener : TimeSource {
    fun onSettingsChanged(settings: ChangeEvent)

    /**
     * Every change event is forwarded as a settings change.
     */
    override fun onChange(event: ChangeEvent) = onSettingsChanged(event)
}

/** A section that shows the items of a list while it decides so. */
interface DeviceSource {
    /** The row of one item of the section, or null when the section does not show it. */
    fun createDeviceEntry(device: ResultHolder): DeviceEntry?

    /** The items of a list changed. */
    fun onDevicesUpdated(list: DeviceList)

    /** The items the section shows now. */
    fun getDevices(): Collection<*>
}

/** A row of a section. */
interface DeviceEntry

/** The row of the item at index of a section's list. */
class DeviceRow(@JvmField val index: Int, @JvmField val device: ResultHolder) : DeviceEntry

/** The items of a section, in order. */
class DeviceList(@JvmField val items: MutableList<Any> = ArrayList()) : AbstractCollection<Any>() {
    /**
     * A live view of items: changes to the list show through, with no copy made.
     */
    override val size: Int get() = items.size

    override fun iterator(): Iterator<Any> = items.iterator()
}

/** The sources that hear when a section list's items change (DeferredHolder.events). */
class DeviceEvents {
    @JvmField val listeners: MutableList<DeviceSource> = ArrayList()

    /**
     * Iterates a snapshot, so a listener may add or remove listeners during dispatch without a
     * ConcurrentModificationException.
     */
    fun dispatch(list: DeviceList) = listeners.toList().forEach { it.onDevicesUpdated(list) }
}

/** Tells the observers that a section list was shown or hidden. */
object DeviceListObservers {
    /**
     * Copy-on-write, so observers can be added or removed from other threads while a dispatch is
     * running.
     */
    private val observers = java.util.concurrent.CopyOnWriteArrayList<(DeviceList) -> Unit>()

    @JvmStatic
    fun add(observer: (DeviceList) -> Unit) = observers.add(observer)

    /**
     * Removal matches by equality, so a lambda must be the same instance that was added.
     */
    @JvmStatic
    fun remove(observer: (DeviceList) -> Unit) = observers.remove(observer)

    @JvmStatic
    fun dispatchChanged(list: DeviceList) = observers.forEach { it(list) }
}
