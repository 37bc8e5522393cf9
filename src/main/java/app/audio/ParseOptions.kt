package app.audio

import androidx.media3.extractor.text.SubtitleParser

/** The output options a subtitle parse can be given. */
object ParseOptions {
    /** Every cue of the subtitle, whatever its time. */
    @JvmField val ALL: SubtitleParser.OutputOptions = SubtitleParser.OutputOptions.allCues()
}
