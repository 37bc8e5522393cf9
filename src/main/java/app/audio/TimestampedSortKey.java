/*
 * Orders keys by timestamp alone; priority and sequence never affect compareTo, so equal
 * timestamps compare as 0.
 */
package app.audio;

public final class TimestampedSortKey implements Comparable {
    public long timestamp;
    public int priority;
    public int sequence;

    @Override
    public final int compareTo(Object o) {
        TimestampedSortKey other = (TimestampedSortKey) o;
        return LangUtils.compareLongs(this.timestamp, other.timestamp);
    }
}
