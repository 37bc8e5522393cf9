package app.audio

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.CalendarContract
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The next calendar event of the at-a-glance header, read from the device calendar while the
 * calendar permission is granted. It reads again when the calendar, the preferences, the
 * permissions or the event store change, on every clock tick and when the grant-permission command
 * has run; the presenter is told after each read.
 */
class CalendarEvents(
    private val presenter: ClockView,
    @JvmField val scope: CoroutineScope,
    @JvmField val appContext: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val permissions: PermissionMonitor,
    @JvmField val clock: ClockSource,
    @JvmField val repository: CalendarRepository,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val commands: CommandRegistry,
    @JvmField val formatter: FontCatalog,
    @JvmField val eventStore: EventStore,
) : SharedPreferences.OnSharedPreferenceChangeListener, ChangeObserver, CommandHandler {
    /** The next event, or null when there is none or no permission. */
    @JvmField
    var events: CalendarInfo? = null

    @JvmField
    val contentObserver: ContentObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        override fun onChange(selfChange: Boolean) {
            reload()
        }
    }

    private var job: Job? = null

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        permissions.listeners.addListener(this)
        (clock as SystemClockSource).observers.addListener(this)
        eventStore.listeners.addListener(this)
        commands.register(CommandType.GRANT_CALENDAR_PERMISSION, this)
        // With descendants included, a change under any calendar URI, instances among them,
        // triggers a reload.
        appContext.contentResolver.registerContentObserver(CalendarContract.CONTENT_URI, true, contentObserver)
        // The first read starts at once, so the header does not wait for a change.
        reload()
    }

    /** Reads again in the scope, dropping a read under way. */
    fun reload() {
        // Cancelling the running read stops it at its next suspension point, so an older read does
        // not publish after a newer one.
        job?.cancel()
        job = scope.launch { load() }
    }

    suspend fun load() {
        val now = System.currentTimeMillis()
        // Without the permission the result is null, which clears any event shown.
        val next = if (permissions.isGranted(Manifest.permission.READ_CALENDAR)) {
            // The query runs on the dispatcher, off the main thread, looking from now to one day
            // ahead.
            withContext(dispatcher) { repository.nextEvent(now, now + LOOK_AHEAD_MILLIS) }
        } else {
            null
        }
        // The header shows the title with the event's time label, for example "Standup • 10:00–10:15".
        next?.text = next.title + EventTimeLabel(appContext, formatter, listOf(EventInfo(next.begin, next.end, next.allDay)), now).formatTime(now)
        // events and the presenter are touched only on the main thread; immediate skips the
        // dispatch when already there.
        withContext(Dispatchers.Main.immediate) {
            events = next
            presenter.onUpdate()
        }
    }

    /**
     * Every preference key triggers a reload, not only the calendar ones.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        reload()
    }

    /**
     * Clock ticks, permission changes and event store changes all arrive here.
     */
    override fun onSettingsChanged() {
        reload()
    }

    /**
     * This handler is registered only for GRANT_CALENDAR_PERMISSION.
     */
    override fun onCommand(type: CommandType) {
        reload()
    }

    companion object {
        /** How far ahead the next event is looked for: one day. */
        private const val LOOK_AHEAD_MILLIS = 24L * 60 * 60 * 1000
    }
}
