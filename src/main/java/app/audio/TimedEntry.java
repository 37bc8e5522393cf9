package app.audio;

/** An entry with a duration in microseconds, C.TIME_UNSET when unknown (media3). */
public class TimedEntry {
    /**
     * Check for C.TIME_UNSET before doing arithmetic with this duration.
     */
    public final long durationUs;

    public TimedEntry(long durationUs) {
        this.durationUs = durationUs;
    }
}
