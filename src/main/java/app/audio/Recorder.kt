package app.audio

/** Records values under entries. */
interface Recorder {
    /**
     * value and flags are plain ints; each implementation decides what they mean.
     */
    fun record(entry: RecordEntry, value: Int, flags: Int)
}
