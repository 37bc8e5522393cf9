package app.audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.metrics.LogSessionId;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.audio.AudioCapabilities;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/** Jobs 1 and 2 of the library pieces: audio, then the media structures. */
@RunWith(RobolectricTestRunner.class)
public class LibraryAudioMediaTest {
    @Test
    public void audioFormatCountsBytesPerFrameOnlyForPcm() {
        // Bytes per frame are channels times bytes per sample: 2 × 2 = 4.
        AudioFormat stereo16 = new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT);
        assertEquals(4, stereo16.bytesPerFrame);
        // Float samples take 4 bytes each: 6 × 4 = 24.
        assertEquals(6 * 4, new AudioFormat(48000, 6, C.ENCODING_PCM_FLOAT).bytesPerFrame);
        // A compressed encoding has no fixed frame size, so the value is -1.
        assertEquals(-1, new AudioFormat(48000, 6, C.ENCODING_AC3).bytesPerFrame);
        assertEquals(-1, AudioFormat.UNSPECIFIED.bytesPerFrame);
        assertEquals(stereo16, new AudioFormat(44100, 2, C.ENCODING_PCM_16BIT));
        // The encoding is printed as its numeric constant.
        assertEquals("AudioFormat[sampleRate=44100, channelCount=2, encoding=2]", stereo16.toString());
    }

    @Test
    public void deviceChangesRecomputeCapabilitiesAndForgetARemovedRoutedDevice() {
        Context context = RuntimeEnvironment.getApplication();
        List<AudioCapabilities> seen = new ArrayList<>();
        AudioDeviceInfo headphones = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADPHONES).build();
        AudioDeviceInfo speaker = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BUILTIN_SPEAKER).build();
        // The receiver starts routed to the headphones, and every capabilities value it reports
        // lands in the list.
        CapabilitiesReceiver receiver = new CapabilitiesReceiver(context, seen::add, AudioAttributes.DEFAULT, headphones);
        AudioDeviceChangeListener listener = new AudioDeviceChangeListener(receiver);

        // Adding a device recomputes and reports the capabilities once and leaves the route alone.
        listener.onAudioDevicesAdded(new AudioDeviceInfo[] {speaker});
        assertEquals(1, seen.size());
        assertSame(headphones, receiver.routedDevice);

        // Removing a device that is not the routed one keeps the route.
        listener.onAudioDevicesRemoved(new AudioDeviceInfo[] {speaker});
        assertSame(headphones, receiver.routedDevice);
        // Removing the routed device clears it, so capabilities are computed as if none were
        // routed.
        listener.onAudioDevicesRemoved(new AudioDeviceInfo[] {speaker, headphones});
        assertNull(receiver.routedDevice);
        // Unchanged capabilities are not reported again.
        assertEquals(1, seen.size());
        assertEquals(AudioCapabilities.getCapabilities(context, AudioAttributes.DEFAULT, null), receiver.capabilities);
    }

    @Test
    public void releaseThreadsAreNamedForThePlayer() {
        Thread thread = new AudioTrackReleaseThreadFactory().newThread(() -> { });
        assertEquals("ExoPlayer:AudioTrackReleaseThread", thread.getName());
    }

    @Test
    public void blockingConditionGatesWaitersUntilOpened() throws Exception {
        BlockingCondition condition = new BlockingCondition();
        // While closed, a zero timeout returns false at once.
        assertFalse(condition.block(0));
        // The opener waits before opening, so the block below really waits.
        Thread opener = new Thread(() -> {
            try {
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            condition.open();
        });
        opener.start();
        condition.block();
        assertTrue(condition.opened);
        assertTrue(condition.block(1000));
        assertTrue(condition.blockUninterruptible(1000));
        condition.close();
        // A closed condition with a negative timeout returns false without waiting.
        assertFalse(condition.block(-1));
        assertFalse(condition.blockUninterruptible(0));
    }

    @Test
    public void randomPermutationShufflesAndKeepsItsInverse() {
        // The seed fixes the shuffle; extending by 6 and then 3 gives 9 entries.
        RandomPermutation permutation = new RandomPermutation(new Random(7)).extend(6).extend(3);
        int[] sorted = permutation.permutation.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6, 7, 8}, sorted);
        for (int i = 0; i < 9; i++) {
            // The inverse maps each shuffled value back to its index.
            assertEquals(i, permutation.inverse[permutation.permutation[i]]);
        }
    }

    /**
     * Microseconds in one second.
     */
    private static final long S = 1_000_000L;

    @Test
    public void shiftedTimelineHasOneWindowOverTheInnerPeriods() {
        List<PeriodGroup> periods = Arrays.asList(
                new PeriodGroup("p0", 0, Collections.emptyList()),
                new PeriodGroup("p1", 10 * S, Collections.emptyList()));
        // Periods start at 0 s and 10 s in a 30 s timeline, so p1 lasts 20 s.
        MultiPeriodTimeline inner = new MultiPeriodTimeline(false, C.TIME_UNSET, 30 * S, periods);
        MediaItem item = MediaItem.fromUri("https://example.org/a.mpd");
        // First period id 5 gives uids 5 and 6; the window starts 2 s into p0, lasts 28 s and
        // defaults to 4 s.
        Timeline timeline = new ShiftedTimeline(1000, 2000, 3000, 5, 2 * S, 28 * S, 4 * S, inner, item, null);

        assertEquals(1, timeline.getWindowCount());
        assertEquals(2, timeline.getPeriodCount());
        assertEquals(6, timeline.getUidOfPeriod(1));
        assertEquals(1, timeline.getIndexOfPeriod(6));
        assertEquals(C.INDEX_UNSET, timeline.getIndexOfPeriod(7));
        // Only the Integer uid is found; 7 is past the last period and a String never matches.
        assertEquals(C.INDEX_UNSET, timeline.getIndexOfPeriod("6"));

        Timeline.Period period = timeline.getPeriod(1, new Timeline.Period(), true);
        assertEquals("p1", period.id);
        assertEquals(6, period.uid);
        assertEquals(20 * S, period.durationUs);
        // p1 starts 10 s − 2 s = 8 s into the window.
        assertEquals(8 * S, period.positionInWindowUs);
        // Without ids requested, the uid is left null.
        assertNull(timeline.getPeriod(0, new Timeline.Period(), false).uid);

        Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
        assertSame(Timeline.Window.SINGLE_WINDOW_UID, window.uid);
        assertSame(item, window.mediaItem);
        assertEquals(4 * S, window.defaultPositionUs);
        assertEquals(28 * S, window.durationUs);
        assertEquals(0, window.firstPeriodIndex);
        assertEquals(1, window.lastPeriodIndex);
        assertEquals(2 * S, window.positionInFirstPeriodUs);
        assertFalse(window.isDynamic);
        // Asking for a period past the count throws.
        assertThrows(IndexOutOfBoundsException.class, () -> timeline.getPeriod(2, new Timeline.Period()));
    }

    @Test
    public void liveShiftedTimelineSnapsTheDefaultPositionToASegmentStart() {
        SegmentIndex fourSecondSegments = new SegmentIndex() {
            @Override
            public long getSegmentCount(long periodDurationUs) {
                return -1;
            }

            @Override
            public long getSegmentNum(long timeUs, long periodDurationUs) {
                return timeUs / (4 * S);
            }

            @Override
            public long getTimeUs(long segmentNum) {
                return segmentNum * 4 * S;
            }
        };
        AdaptationSet video = new AdaptationSet(C.TRACK_TYPE_VIDEO, Collections.singletonList(new Representation(fourSecondSegments)));
        MultiPeriodTimeline inner = new MultiPeriodTimeline(true, 60 * S, C.TIME_UNSET,
                Collections.singletonList(new PeriodGroup("live", 0, Collections.singletonList(video))));
        MediaItem item = MediaItem.fromUri("https://example.org/live.mpd");
        // The 10 s default falls in segment 10 / 4 = 2, so it snaps to 2 × 4 = 8 s.
        ShiftedTimeline timeline = new ShiftedTimeline(0, 0, 0, 0, 0, 60 * S, 10 * S, inner, item, MediaItem.LiveConfiguration.UNSET);

        Timeline.Window window = timeline.getWindow(0, new Timeline.Window());
        assertEquals(8 * S, window.defaultPositionUs);
        assertTrue(window.isDynamic);
        // Projected past the window's end there is no default position.
        assertEquals(C.TIME_UNSET, timeline.getWindow(0, new Timeline.Window(), 55 * S).defaultPositionUs);
        // A live timeline needs a live configuration; null throws.
        assertThrows(IllegalArgumentException.class,
                () -> new ShiftedTimeline(0, 0, 0, 0, 0, 60 * S, 10 * S, inner, item, null));
    }

    @Test
    public void mlltFrameStreamKeyAndPlayerId() {
        MpegLookupFrame frame = new MpegLookupFrame(1, 2, 3, new int[] {4}, new int[] {5});
        assertEquals("MLLT", frame.id);
        // The arrays are compared by content in both equals and the hash.
        assertEquals(frame, new MpegLookupFrame(1, 2, 3, new int[] {4}, new int[] {5}));
        assertEquals(frame.hashCode(), new MpegLookupFrame(1, 2, 3, new int[] {4}, new int[] {5}).hashCode());
        assertNotEquals(frame, new MpegLookupFrame(1, 2, 3, new int[] {4}, new int[] {6}));
        // This pins the hash for zero fields and null arrays; null arrays must not throw.
        assertEquals(486695567, new MpegLookupFrame(0, 0, 0, null, null).hashCode());

        IntKeyTriple key = new IntKeyTriple(1, 2, 3);
        assertEquals(3, key.third);
        // Field keys are the index numbers as strings.
        assertEquals(Arrays.asList("0", "1", "2"), Arrays.asList(IntKeyTriple.FIELD_FIRST, IntKeyTriple.FIELD_SECOND, IntKeyTriple.FIELD_THIRD));

        LogSessionHolder player = new LogSessionHolder("player");
        assertEquals("player", player.sessionId);
        assertEquals(LogSessionId.LOG_SESSION_ID_NONE, player.getLogSessionId());
        // Equality is by identity, not by session id.
        assertNotEquals(player, new LogSessionHolder("player"));
        assertEquals(player, player);
    }

    @Test
    public void theTypedDispatcherMapsDurationsErrorCodesAndRecords() {
        // Case 1 maps an unset time to 0 and passes any other duration through.
        assertEquals(0L, new TypedDispatcher(1).apply(new TimedEntry(C.TIME_UNSET)));
        assertEquals(1500L, new TypedDispatcher(1).apply(new TimedEntry(1500L)));
        // Case 2 turns an error code into its constant name.
        assertEquals("ERROR_CODE_IO_UNSPECIFIED",
                new TypedDispatcher(2).apply(new CodedEntry(androidx.media3.common.PlaybackException.ERROR_CODE_IO_UNSPECIFIED)));
        // Case 5 writes the record as UTF-8 JSON keyed by its field name.
        assertArrayEquals("{\"sessionId\":\"s1\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8),
                (byte[]) new TypedDispatcher(5).apply(new SessionRecord("s1")));
        // An entry of the wrong kind fails with a cast error.
        assertThrows(ClassCastException.class, () -> new TypedDispatcher(1).apply(new CodedEntry(1)));
    }

    private static final class SessionRecord implements SerializableRecord {
        final String sessionId;

        SessionRecord(String sessionId) {
            this.sessionId = sessionId;
        }
    }
}
