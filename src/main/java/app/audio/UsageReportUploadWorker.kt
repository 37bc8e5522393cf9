package app.audio

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

/** Uploads the usage report; with no usage-report backend here, the upload fails and is retried later. */
class UsageReportUploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.retry()
}
