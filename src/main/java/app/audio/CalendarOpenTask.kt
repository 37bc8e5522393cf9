package app.audio

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope

/** Reloads the at-a-glance data off the main thread: the weather when there is a source, the calendar events when the permission is granted. */
class CalendarOpenTask(
    @JvmField val fetcher: CalendarFetcher,
    @JvmField val presenter: ClockPresenter,
    @JvmField val weatherSource: WeatherSource?,
    @JvmField val calendarGranted: Boolean,
    @JvmField val scope: CoroutineScope,
    @JvmField val appContext: Context,
    @JvmField val preferences: SharedPreferences,
    @JvmField val resolver: ContentResolver,
) {
    suspend fun run() {
        // Weather loads first and the calendar after it; without a weather source that step is
        // skipped.
        weatherSource?.load()
        if (calendarGranted) {
            // Nothing loads when the presenter has no calendar events.
            presenter.calendarEvents?.load()
        }
    }
}
