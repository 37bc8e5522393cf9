package app.audio;

import java.util.List;

/** A multi-period (DASH-style) manifest: its periods, whether it is live, and its durations in microseconds (C.TIME_UNSET when unknown). */
public final class MultiPeriodTimeline {
    public final boolean isLive;
    public final long windowDurationUs;
    public final long durationUs;
    public final List<PeriodGroup> periodGroups;

    public MultiPeriodTimeline(boolean isLive, long windowDurationUs, long durationUs, List<PeriodGroup> periodGroups) {
        this.isLive = isLive;
        this.windowDurationUs = windowDurationUs;
        this.durationUs = durationUs;
        this.periodGroups = periodGroups;
    }

    public PeriodGroup getPeriodGroup(int index) {
        // Throws IndexOutOfBoundsException for an index outside the list.
        return periodGroups.get(index);
    }

    /** The gap to the next period's start; for the last period the rest of the duration, or C.TIME_UNSET when the duration is unknown. */
    public long getPeriodDurationUs(int index) {
        // Only the last period uses durationUs: starts 0 and 5000000 with durationUs 8000000 give
        // 5000000, then 3000000.
        if (index == periodGroups.size() - 1) {
            // TIME_UNSET is checked first, so the subtraction never runs on it.
            return durationUs == androidx.media3.common.C.TIME_UNSET ? androidx.media3.common.C.TIME_UNSET : durationUs - periodGroups.get(index).startTimeUs;
        }
        return periodGroups.get(index + 1).startTimeUs - periodGroups.get(index).startTimeUs;
    }
}
