package app.audio

import androidx.media3.common.C
import androidx.media3.common.text.Cue
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle

/** A subtitle made of parsed cues with their timing, showing at each time the cues that run then. */
class CueSubtitle(private val entries: List<CuesWithTiming>) : Subtitle {
    private val eventTimesUs: LongArray = entries
            .flatMap { entry ->
                val start = startOf(entry)
                // An open-ended entry adds only its start; start 1000 and duration 500 add 1000
                // and 1500.
                if (entry.durationUs == C.TIME_UNSET) listOf(start) else listOf(start, start + entry.durationUs)
            }
            .distinct().sorted().toLongArray()

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        // The first event strictly after timeUs: times 1000 and 1500 with timeUs 1000 give index
        // 1.
        val index = eventTimesUs.indexOfFirst { it > timeUs }
        // No later event gives C.INDEX_UNSET.
        return if (index == -1) C.INDEX_UNSET else index
    }

    override fun getEventTimeCount(): Int = eventTimesUs.size

    override fun getEventTime(index: Int): Long = eventTimesUs[index]

    override fun getCues(timeUs: Long): List<Cue> = entries
            .filter { entry ->
                val start = startOf(entry)
                // The end is exclusive: at 1500 the cue that started at 1000 with duration 500 is
                // gone.
                start <= timeUs && (entry.durationUs == C.TIME_UNSET || timeUs < start + entry.durationUs)
            }
            .flatMap { it.cues }

    /**
     * An unset start counts as time 0.
     */
    private fun startOf(entry: CuesWithTiming): Long =
            if (entry.startTimeUs == C.TIME_UNSET) 0 else entry.startTimeUs
}
