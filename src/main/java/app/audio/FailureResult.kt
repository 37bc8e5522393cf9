package app.audio

/** A failed result, holding its exception. */
class FailureResult(@JvmField val exception: Throwable)
