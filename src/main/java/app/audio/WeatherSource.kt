package app.audio

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.time.Duration
import java.time.LocalDateTime

/**
 * The weather of the at-a-glance header: forecasts for the entered location, fetched again when the
 * location changes, when the enter-location command has run and once an hour; the listener is told
 * after each fetch.
 */
class WeatherSource(
    @JvmField val scope: CoroutineScope,
    @JvmField val appContext: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val clock: ClockSource,
    @JvmField val locationStore: LocationStore,
    @JvmField val commands: CommandRegistry,
    @JvmField val forecastStore: ForecastStore,
    @JvmField val permissions: PermissionMonitor,
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val repository: WeatherRepository,
    @JvmField val formatter: FontCatalog,
    @JvmField val resources: Resources,
    @JvmField val scheduler: Any?,
    @JvmField val cache: Any?,
) : SharedPreferences.OnSharedPreferenceChangeListener, ChangeObserver, CommandHandler {
    @JvmField
    var listener: ClockView? = null

    /** The fetch under way, or the last one. */
    @JvmField
    var job: Job? = null

    /** Counts the clock's minutes; the demonstration mode shows the forecast at this index, wrapped. */
    @JvmField
    var forecastIndex = 0

    /** The earliest forecast, or null when there is no location. */
    @JvmField
    var current: WeatherInfo? = null

    private var fetchedAt: LocalDateTime? = null

    init {
        // Every listener is registered before the first fetch, so no change made while it runs is
        // missed.
        commands.register(CommandType.ENTER_LOCATION, this)
        (clock as SystemClockSource).observers.addListener(this)
        // SharedPreferences holds this listener weakly, so this source must be kept reachable
        // elsewhere or updates stop.
        preferences.registerOnSharedPreferenceChangeListener(this)
        refresh()
    }

    /** Fetches again in the scope, dropping a fetch under way. */
    fun refresh() {
        // Only the latest fetch may publish; a cancelled one stops at its next withContext.
        job?.cancel()
        job = scope.launch { load() }
    }

    suspend fun load() {
        // Read once, before fetching; fetchedAt takes this value, so the hour counts from when the
        // fetch began.
        val now = (clock as SystemClockSource).now
        val location = locationStore.location
        // With no location, the result is an empty list: current becomes null, and the listener is
        // still told.
        val forecasts = if (location == null) {
            emptyList()
        } else {
            withContext(dispatcher) { repository.forecasts(location, now) }
        }
        // Store, current, fetchedAt and the listener are updated together on the main thread;
        // immediate skips a re-dispatch when already there.
        withContext(Dispatchers.Main.immediate) {
            forecastStore.setForecasts(forecasts)
            current = forecasts.firstOrNull()
            fetchedAt = now
            listener?.onUpdate()
        }
    }

    /** The clock has ticked. */
    override fun onSettingsChanged() {
        // Counts every tick, even before the first fetch ends.
        forecastIndex++
        val fetched = fetchedAt ?: return
        // Fetched at 10:05, a tick at 11:05 is exactly one hour, which is enough to fetch again.
        if (Duration.between(fetched, (clock as SystemClockSource).now) >= REFRESH_INTERVAL) {
            refresh()
        }
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // A null key never matches, so only a change of the location itself refetches.
        if (key == LocationStore.KEY) {
            refresh()
        }
    }

    override fun onCommand(type: CommandType) {
        // The type is not checked; this object is registered only for ENTER_LOCATION.
        refresh()
    }

    companion object {
        private val REFRESH_INTERVAL: Duration = Duration.ofHours(1)
    }
}
