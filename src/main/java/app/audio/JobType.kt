package app.audio

/** The kinds of background job. */
enum class JobType { USAGE_REPORT_UPLOAD_ONE_TIME }
