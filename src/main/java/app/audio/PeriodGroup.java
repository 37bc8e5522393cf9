package app.audio;

import java.util.List;

/** One period of a multi-period manifest: its id, start time and adaptation sets. */
public final class PeriodGroup {
    public final String id;
    /**
     * Microseconds, as the Us suffix marks; compare only with other microsecond values.
     */
    public final long startTimeUs;
    public final List<AdaptationSet> adaptationSets;

    public PeriodGroup(String id, long startTimeUs, List<AdaptationSet> adaptationSets) {
        this.id = id;
        this.startTimeUs = startTimeUs;
        this.adaptationSets = adaptationSets;
    }
}
