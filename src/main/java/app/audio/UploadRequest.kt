package app.audio

import androidx.work.OneTimeWorkRequest

/** A one-time upload job for WorkManager. */
class UploadRequest(val work: OneTimeWorkRequest)
