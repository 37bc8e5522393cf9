package app.audio

import android.content.Context
import android.database.Cursor
import androidx.work.Worker
import androidx.work.WorkerParameters
import dralalio.launcher.backend.analytics.usage.model.UsageReport
import dralalio.launcher.savesystem.Database
import java.io.IOException
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Uploads the usage report of today, built from the launcher database, to the usage-report backend; a failed
 * hand-over is retried later.
 */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params), KoinComponent {
    /**
     * Runs on a WorkManager background thread, so the blocking database reads below do not hold up
     * the UI.
     */
    override fun doWork(): Result {
        // The day is the device's local date at the moment the work runs, not the day it was
        // queued.
        val report = report(get(), LocalDate.now())
        return try {
            UsageReportBackend.upload(report)
            Result.success()
        } catch (e: IOException) {
            Result.retry()
        }
    }

    companion object {
        /**
         * The report of [day] (local time): the home feed, and the day's launches, notifications, activities and
         * survey answers.
         */
        @Suppress("UNCHECKED_CAST")
        private fun report(database: Database, day: LocalDate): UsageReport {
            val zone = ZoneId.systemDefault()
            // Half-open range [start, end) in local time. On a day with a 23-hour daylight-saving
            // change, end - start is 82,800,000 ms, not 86,400,000.
            val start = day.atStartOfDay(zone).toInstant().toEpochMilli()
            val end = day.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli()
            val launchesAndNotifications = RangeLoader(SourceHolder(database.dao()), start, end, null, 2)
                as suspend CoroutineScope.() -> Pair<QueryResult, QueryResult>
            // Blocks this worker thread until both ranges are loaded: launches first,
            // notifications second.
            val (launches, notifications) = runBlocking(block = launchesAndNotifications)
            // The feed is not limited to the day: the whole current feed is sent.
            val feed = rows(database, "SELECT id, type, item_id, item_type, item_index FROM Feed ORDER BY type, item_index",
                arrayOf()) {
                UsageReport.FeedEntry(it.getLong(0), it.getInt(1), it.getLong(2), it.getInt(3), it.getInt(4))
            }
            val answers = rows(database, "SELECT question_type, question_reference, answer, timestamp, time_zone_offset" +
                " FROM Survey WHERE timestamp >= ? AND timestamp < ? ORDER BY timestamp", arrayOf(start, end)) {
                UsageReport.SurveyResponse(it.getInt(0), it.getString(1), it.getInt(2), it.getLong(3), it.getInt(4))
            }
            return UsageReport(day, feed, launches.rows as List<UsageReport.Launch>,
                notifications.rows as List<UsageReport.Notification>, database.dao().query(start, end), answers)
        }

        /**
         * Reads every row in cursor order; use closes the cursor even if row throws. A row that
         * maps to null ends the list early.
         */
        private fun <T> rows(database: Database, sql: String, args: Array<Any>, row: (Cursor) -> T): List<T> =
            DatabaseCalls.performQuery(database, true, false) { connection ->
                (connection as DatabaseConnection).database.query(sql, args).use { cursor ->
                    generateSequence { if (cursor.moveToNext()) row(cursor) else null }.toList()
                }
            } as List<T>
    }
}
