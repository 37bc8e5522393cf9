package app.audio

/** An entry a recorder records values under. */
interface RecordEntry
