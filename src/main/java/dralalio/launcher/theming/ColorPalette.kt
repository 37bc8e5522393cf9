package dralalio.launcher.theming

import android.graphics.Color
import androidx.core.graphics.ColorUtils
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The theme's colours: the primary (theme) colour, the neutral surface colour, the accent and the colour of text on the primary. */
data class ColorPalette(
    @JvmField val primary: Int,
    @JvmField val neutral: Int,
    @JvmField val accent: Int,
    @JvmField val onPrimary: Int,
) {
    val primaryColor: Int get() = primary

    companion object {
        /**
         * The palette built from a theme [color]: with dark text the surfaces are light, else dark; the accent is
         * the system [accentColor] where there is one (not 0), else the theme colour.
         */
        @JvmStatic
        fun fromColors(color: Int, accentColor: Int, darkText: Boolean): ColorPalette {
            val hsl = FloatArray(3)
            ColorUtils.colorToHSL(color, hsl)
            // Saturation is cut to a fifth, so the neutral keeps only a trace of the theme's hue.
            // For example, 0.60 becomes 0.12.
            hsl[1] = hsl[1] * 0.2f
            // Lightness is fixed and the hue kept: 0.94 gives a light surface under dark text, and
            // 0.12 gives a dark surface under light text.
            hsl[2] = if (darkText) 0.94f else 0.12f
            val neutral = ColorUtils.HSLToColor(hsl)
            // Relative luminance runs from 0 to 1. Above the midpoint, black text reads better
            // than white.
            val onPrimary = if (ColorUtils.calculateLuminance(color) > 0.5) Color.BLACK else Color.WHITE
            // An accentColor of 0 means there is none. A real colour whose value is 0 is treated
            // as none too.
            return ColorPalette(color, neutral, if (accentColor != 0) accentColor else color, onPrimary)
        }

        /** The same as [fromColors], as the theme list asks for it from a theme's seed colour. */
        @JvmStatic
        fun fromSeed(seed: Int, accentColor: Int, darkText: Boolean) = fromColors(seed, accentColor, darkText)

        fun serializer(): KSerializer<ColorPalette> = Serializer
    }

    private object Serializer : KSerializer<ColorPalette> {
        override val descriptor = buildClassSerialDescriptor("dralalio.launcher.theming.ColorPalette") {
            element<Int>("primary")
            element<Int>("neutral")
            element<Int>("accent")
            element<Int>("onPrimary")
        }

        override fun serialize(encoder: Encoder, value: ColorPalette) = encoder.encodeStructure(descriptor) {
            // The indices 0 to 3 must follow the order of the descriptor's elements, because
            // decoding maps them back by position.
            encodeIntElement(descriptor, 0, value.primary)
            encodeIntElement(descriptor, 1, value.neutral)
            encodeIntElement(descriptor, 2, value.accent)
            encodeIntElement(descriptor, 3, value.onPrimary)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            val values = IntArray(4)
            while (true) {
                val index = decodeElementIndex(descriptor)
                if (index == CompositeDecoder.DECODE_DONE) break
                // An element that is absent from the input keeps 0 in values.
                values[index] = decodeIntElement(descriptor, index)
            }
            ColorPalette(values[0], values[1], values[2], values[3])
        }
    }
}
