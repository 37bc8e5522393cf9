package app.audio

/** A subtitle parser: media3's. */
typealias CueParser = androidx.media3.extractor.text.SubtitleParser
