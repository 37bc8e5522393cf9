package app.audio

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest

/** Builds the one-time upload job: the usage report upload, when the network is connected. */
class UploadRequestBuilder {
    /**
     * Held back until a network connection exists; one-time, so it is not repeated on a schedule.
     */
    fun build(): Any = UploadRequest(OneTimeWorkRequest.Builder(UsageReportUploadWorker::class.java)
        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()).build())
}
