package app.audio;

/** Maps positions in a period to segments (DashSegmentIndex's shape). */
public interface SegmentIndex {
    /** The number of segments in a period of the given duration, or -1 when unbounded. */
    long getSegmentCount(long periodDurationUs);

    /**
     * Times and durations in this interface are in microseconds, as the Us suffix says.
     */
    long getSegmentNum(long timeUs, long periodDurationUs);

    long getTimeUs(long segmentNum);
}
