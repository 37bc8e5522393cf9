package app.audio

/** A span of time, in milliseconds since the epoch. */
data class TimeRange(val start: Long, val end: Long)
