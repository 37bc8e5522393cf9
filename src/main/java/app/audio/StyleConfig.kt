package app.audio

/** What clock styles are resolved with: the text colour, the accent colour and the size of the clock text in pixels. */
data class StyleConfig(
    @JvmField val textColor: Int,
    @JvmField val accentColor: Int,
    @JvmField val clockTextSize: Float,
)
