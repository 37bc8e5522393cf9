package app.audio

/** Uploads the wellbeing report as a background job: the usage-report upload (UsageReportUploadWorker). */
class WellbeingReporter(private val jobs: BackgroundJobs) {
    /** Queues the upload. */
    inner class Uploader {
        fun upload(force: Boolean, prepare: (UploadRequest) -> UploadRequest) {
            // prepare may replace the request, and whatever it returns is queued.
            jobs.enqueue(JobType.USAGE_REPORT_UPLOAD_ONE_TIME, prepare(UploadRequestBuilder().build() as UploadRequest))
        }
    }

    val uploader = Uploader()

    /**
     * The identity prepare queues the default request unchanged.
     */
    fun uploadNow() = uploader.upload(true) { it }
}
