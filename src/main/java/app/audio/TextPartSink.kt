package app.audio

/** Takes text parts. */
interface TextPartSink {
    /**
     * Takes one part per call; the interface sets no order or limit.
     */
    fun attach(part: TextPart)
}
