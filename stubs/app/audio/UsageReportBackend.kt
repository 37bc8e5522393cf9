/*
 * Stand-in for the usage-report backend (the server that receives the app's usage reports, which can't be had
 * here): a report handed to it is written to the log as the JSON it would be sent as. Tests may make the backend
 * unavailable; a hand-over then fails.
 */
package app.audio

import android.util.Log
import dralalio.launcher.backend.analytics.usage.model.UsageReport
import java.io.IOException
import kotlinx.serialization.json.Json

object UsageReportBackend {
    /** Whether the backend can be reached; tests only set it. */
    @JvmField var available = true

    fun upload(report: UsageReport) {
        if (!available) throw IOException("The usage-report backend cannot be reached")
        Log.i("UsageReportBackend", Json.encodeToString(UsageReport.serializer(), report))
    }
}
