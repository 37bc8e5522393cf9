package dralalio.launcher.theming

import android.app.WallpaperColors
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The colours taken from a wallpaper, which the theme is built from: the system's colour hints and up to three main colours (0 is none). */
data class WallpaperColorPalette(
    val colorHints: Int,
    val primaryColor: Int?,
    val secondaryColor: Int?,
    val tertiaryColor: Int,
) {
    companion object {
        /** The palette of the colours the system took from a wallpaper. */
        @JvmStatic
        fun of(colors: WallpaperColors): WallpaperColorPalette = WallpaperColorPalette(
            colors.colorHints,
            colors.primaryColor.toArgb(),
            colors.secondaryColor?.toArgb(),
            colors.tertiaryColor?.toArgb() ?: 0,
        )

        fun serializer(): KSerializer<WallpaperColorPalette> = Serializer
    }

    private object Serializer : KSerializer<WallpaperColorPalette> {
        override val descriptor = buildClassSerialDescriptor("dralalio.launcher.theming.WallpaperColorPalette") {
            element<Int>("colorHints")
            // Optional elements may be absent from the input. The decoder then keeps its defaults
            // for them.
            element<Int?>("primaryColor", isOptional = true)
            element<Int?>("secondaryColor", isOptional = true)
            element<Int>("tertiaryColor", isOptional = true)
        }

        override fun serialize(encoder: Encoder, value: WallpaperColorPalette) = encoder.encodeStructure(descriptor) {
            encodeIntElement(descriptor, 0, value.colorHints)
            // A null primary or secondary is left out entirely, and decoding turns the absence
            // back into null, so null survives the round trip.
            value.primaryColor?.let { encodeIntElement(descriptor, 1, it) }
            value.secondaryColor?.let { encodeIntElement(descriptor, 2, it) }
            // The tertiary is always written, with 0 standing for none.
            encodeIntElement(descriptor, 3, value.tertiaryColor)
        }

        override fun deserialize(decoder: Decoder) = decoder.decodeStructure(descriptor) {
            var hints = 0
            var primary: Int? = null
            var secondary: Int? = null
            // The defaults for absent elements are hints 0, no primary or secondary, and tertiary
            // 0.
            var tertiary = 0
            while (true) {
                // Any index other than 0 to 3 or DECODE_DONE fails with IllegalStateException, so
                // unknown elements are never skipped silently.
                when (val index = decodeElementIndex(descriptor)) {
                    0 -> hints = decodeIntElement(descriptor, 0)
                    1 -> primary = decodeIntElement(descriptor, 1)
                    2 -> secondary = decodeIntElement(descriptor, 2)
                    3 -> tertiary = decodeIntElement(descriptor, 3)
                    CompositeDecoder.DECODE_DONE -> break
                    else -> error("Unexpected index $index")
                }
            }
            WallpaperColorPalette(hints, primary, secondary, tertiary)
        }
    }
}
