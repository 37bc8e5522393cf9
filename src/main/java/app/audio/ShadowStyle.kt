package app.audio

/** A text shadow: its blur radius, its offset and its colour (transparent: no shadow). */
data class ShadowStyle(
    @JvmField val radius: Float,
    @JvmField val dx: Float,
    @JvmField val dy: Float,
    @JvmField val color: Int,
)
