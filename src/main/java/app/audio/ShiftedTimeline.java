/*
 * Presents a multi-period manifest timeline as a single window whose periods are the inner
 * timeline's period groups, shifted so the window starts windowOffsetUs into the first period.
 * Period uids are integers counted from firstPeriodIndex, so getUidOfPeriod and getIndexOfPeriod
 * invert each other. getPeriod places each period by its start relative to the first group, minus
 * the window offset. getWindow reports one window over all periods with maxPositionUs as its
 * duration, and for a live stream with a known window duration and no total duration it projects
 * the default position forward and snaps it to a segment start.
 */
package app.audio;

import static app.audio.Checks.checkArgument;
import static app.audio.Checks.checkIndex;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;

public final class ShiftedTimeline extends Timeline {
    public final long presentationStartTimeMs;
    public final MediaItem.LiveConfiguration liveConfiguration;

    /**
     * Passed to the window as its duration, and the upper limit for a projected default position.
     */
    public final long maxPositionUs;
    /**
     * Default position in microseconds from the window start; getWindow may move it for live
     * streams.
     */
    public final long defaultPositionUs;

    public final MultiPeriodTimeline innerTimeline;
    public final MediaItem mediaItem;
    /**
     * Distance from the start of the first period to the window start, subtracted from every
     * period's position and added back when locating the default position inside a period.
     */
    public final long windowOffsetUs;
    public final long windowStartTimeMs;
    /**
     * Added to period indices to form their uids, e.g. with 7 the period at index 2 has uid 9.
     */
    public final int firstPeriodIndex;
    public final long elapsedRealtimeEpochOffsetMs;

    public ShiftedTimeline(final long presentationStartTimeMs,
                           final long windowStartTimeMs,
                           final long elapsedRealtimeEpochOffsetMs,
                           final int firstPeriodIndex,
                           final long windowOffsetUs,
                           final long maxPositionUs,
                           final long defaultPositionUs,
                           final MultiPeriodTimeline innerTimeline,
                           final MediaItem mediaItem,
                           final MediaItem.LiveConfiguration liveConfiguration) {
        // A live configuration must be given exactly when the inner timeline is live, and must be
        // null otherwise.
        checkArgument(innerTimeline.isLive == (liveConfiguration != null));
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.windowOffsetUs = windowOffsetUs;
        this.maxPositionUs = maxPositionUs;
        this.defaultPositionUs = defaultPositionUs;
        this.innerTimeline = innerTimeline;
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override
    public final int getWindowCount() {
        return 1;
    }

    @Override
    public final int getPeriodCount() {
        return innerTimeline.periodGroups.size();
    }

    @Override
    public final int getIndexOfPeriod(final Object uid) {
        if (!(uid instanceof Integer)) {
            return -1;
        }
        // Inverts getUidOfPeriod: with firstPeriodIndex 7, uid 9 maps to index 2 if there are at
        // least three periods, while uids below 7 or past the last period give -1.
        final int periodIndex = (Integer) uid - firstPeriodIndex;
        return periodIndex >= 0 && periodIndex < getPeriodCount() ? periodIndex : -1;
    }

    @Override
    public final Object getUidOfPeriod(final int periodIndex) {
        checkIndex(periodIndex, getPeriodCount());
        return firstPeriodIndex + periodIndex;
    }

    @Override
    public final Period getPeriod(final int periodIndex, final Period period, final boolean setUids) {
        checkIndex(periodIndex, getPeriodCount());
        final MultiPeriodTimeline inner = innerTimeline;
        // Id and uid are filled only when setUids is true.
        final String id = setUids ? inner.getPeriodGroup(periodIndex).id : null;
        final Integer uid = setUids ? Integer.valueOf(firstPeriodIndex + periodIndex) : null;
        final long durationUs = inner.getPeriodDurationUs(periodIndex);
        final long startUs = inner.getPeriodGroup(periodIndex).startTimeUs - inner.getPeriodGroup(0).startTimeUs;
        // Example: groups starting at 10 s and 40 s with a 5 s window offset put period 1 at 30 s
        // minus 5 s, 25 s into the window, and period 0 at -5 s, before the window start.
        final long positionInWindowUs = startUs - windowOffsetUs;
        // set also clears the ad state and the placeholder flag.
        return period.set(id, uid, 0, durationUs, positionInWindowUs);
    }

    @Override
    public final Window getWindow(final int windowIndex, final Window window, final long defaultPositionProjectionUs) {
        checkIndex(windowIndex, getWindowCount());

        long defaultPositionUs = this.defaultPositionUs;
        final MultiPeriodTimeline inner = innerTimeline;
        // The adjustment applies only to a live stream with a known window duration and no overall
        // duration; otherwise the stored default is reported unchanged.
        adjustDefaultPosition:
        if (inner.isLive && inner.windowDurationUs != C.TIME_UNSET && inner.durationUs == C.TIME_UNSET) {
            // A projection past maxPositionUs yields C.TIME_UNSET, and the break skips segment
            // alignment.
            if (defaultPositionProjectionUs > 0) {
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > maxPositionUs) {
                    defaultPositionUs = C.TIME_UNSET;
                    break adjustDefaultPosition;
                }
            }
            // Converts the window-relative default into a position measured from the start of the
            // first period.
            long positionInPeriodUs = this.windowOffsetUs + defaultPositionUs;

            // Find the period that contains the default position.
            int periodIndex = 0;
            long periodDurationUs = inner.getPeriodDurationUs(periodIndex);
            // Subtracts each period's duration while moving forward. Example: offset 2 s plus
            // default 10 s gives 12 s, and if period 0 lasts 8 s the loop ends in period 1 at 4 s.
            // It stops at the last period even if the position lies past its end.
            while (periodIndex < inner.periodGroups.size() - 1 && positionInPeriodUs >= periodDurationUs) {
                positionInPeriodUs -= periodDurationUs;
                periodIndex++;
                periodDurationUs = inner.getPeriodDurationUs(periodIndex);
            }

            // Find the first adaptation set of type 2 in that period and align the default position to its segments.
            final PeriodGroup periodGroup = inner.getPeriodGroup(periodIndex);

            int trackIndex = -1;
            for (int adaptationGroupIndex = 0; adaptationGroupIndex < periodGroup.adaptationSets.size(); adaptationGroupIndex++) {
                final AdaptationSet adaptationSet = periodGroup.adaptationSets.get(adaptationGroupIndex);
                if (adaptationSet.type == 2) {
                    trackIndex = adaptationGroupIndex;
                    break;
                }
            }
            if (trackIndex != -1) {
                // Only the first representation of the chosen adaptation set supplies segment
                // timing; with no matching set the default stays unaligned.
                final Representation representation = periodGroup.adaptationSets.get(trackIndex).representations.get(0);
                final SegmentIndex index = representation.getSegmentIndex();
                if (index != null) {
                    final long segmentCount = index.getSegmentCount(periodDurationUs);
                    // Alignment is skipped when getSegmentCount returns 0.
                    if (segmentCount != 0) {
                        final long segmentNum = index.getSegmentNum(positionInPeriodUs, periodDurationUs);
                        // Move the default position to the start of the segment that contains it.
                        final long firstSegmentPositionUs = index.getTimeUs(segmentNum) + defaultPositionUs;
                        // Net effect is the default minus the distance from the segment time to
                        // the position in the period: with position 4 s and a segment time of 3 s,
                        // a default of 10 s becomes 9 s.
                        defaultPositionUs = firstSegmentPositionUs - positionInPeriodUs;
                    }
                }
            }
        }

        final Object uid = Window.SINGLE_WINDOW_UID;
        // Same condition as the adjustment block, passed to the window as its dynamic flag.
        final boolean isLive = inner.isLive && inner.windowDurationUs != C.TIME_UNSET && inner.durationUs == C.TIME_UNSET;
        final int lastPeriodIndex = getPeriodCount() - 1;
        final long positionInFirstPeriodUs = this.windowOffsetUs;
        // Marks the window seekable, uses the live condition as its dynamic flag, passes the inner
        // timeline as the manifest and maxPositionUs as the duration, and spans periods 0 through
        // the last.
        window.set(uid, mediaItem, inner, presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs, true, isLive, liveConfiguration,
                defaultPositionUs, maxPositionUs, 0, lastPeriodIndex, positionInFirstPeriodUs);
        return window;
    }
}
