package app.audio

import android.app.usage.UsageStatsManager
import android.content.Context

/** The screen time per app over a range, from the system's usage stats. */
class ScreenTimeRepository(private val context: Context) {
    var screenTime: Map<String, Long> = emptyMap()
        private set

    fun load(range: TimeRange) {
        // Values are foreground milliseconds keyed by package name; each load replaces the whole
        // map rather than merging into it.
        screenTime = context.getSystemService(UsageStatsManager::class.java)
            .queryAndAggregateUsageStats(range.start, range.end).mapValues { it.value.totalTimeInForeground }
    }

    fun clear() {
        screenTime = emptyMap()
    }
}
