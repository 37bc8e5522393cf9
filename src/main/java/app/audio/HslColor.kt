package app.audio

import androidx.core.graphics.ColorUtils

/** A colour as hue (degrees), saturation and lightness (0 to 1). */
data class HslColor(val saturation: Double, val hue: Double, val lightness: Double) {
    /** The colour made lighter by [amount] (darker when negative), kept within 0 and 1. */
    fun shiftLightness(amount: Double) = copy(lightness = (lightness + amount).coerceIn(0.0, 1.0))

    /**
     * ColorUtils takes hue, saturation, lightness in that order, while the constructor takes
     * saturation first.
     */
    fun toArgb(): Int = ColorUtils.HSLToColor(floatArrayOf(hue.toFloat(), saturation.toFloat(), lightness.toFloat()))
}
