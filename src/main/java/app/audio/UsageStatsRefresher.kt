package app.audio

import java.util.Calendar

/** Reads today's usage stats again. */
class UsageStatsRefresher(private val screenTime: ScreenTimeRepository) {
    fun refresh() {
        val calendar = Calendar.getInstance()
        val now = calendar.timeInMillis
        // now is read before setStartOfDay changes the same calendar, so the range runs from local
        // midnight to now.
        calendar.setStartOfDay()
        screenTime.load(TimeRange(calendar.timeInMillis, now))
    }
}
