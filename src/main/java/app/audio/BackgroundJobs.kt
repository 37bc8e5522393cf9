package app.audio

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager

/** Queues the app's background jobs with WorkManager, one of each type at a time. */
class BackgroundJobs(private val context: Context) {
    fun enqueue(type: JobType, request: UploadRequest) {
        // The type's name is the unique work name. REPLACE cancels a queued or running job of that
        // type and queues this one.
        WorkManager.getInstance(context).enqueueUniqueWork(type.name, ExistingWorkPolicy.REPLACE, request.work)
    }
}
