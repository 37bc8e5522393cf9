package dralalio.launcher.themes

import app.audio.LazyValueProvider
import app.audio.ThemeFontSpec
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/** The font of a theme's texts: the app's default font, the Pro font, or a downloadable one (app.audio.ThemeFontSpec). */
abstract class ThemeFont {
    /** The app's own font. */
    object Default : ThemeFont()

    /** The font that comes with Pro. */
    object Pro : ThemeFont()

    /**
     * The class array and the serializer array are matched by position. A new font kind needs an
     * entry in both, at the same index.
     */
    companion object {
        /** The serializer of the fonts: "default", "neo" (LazyValueProvider 10 and 11) or a downloadable font. */
        @Suppress("UNCHECKED_CAST")
        @OptIn(InternalSerializationApi::class)
        fun serializer(): KSerializer<ThemeFont> = SealedClassSerializer("dralalio.launcher.themes.ThemeFont", ThemeFont::class,
                arrayOf(Default::class, Pro::class, ThemeFontSpec::class),
                arrayOf(LazyValueProvider(10).invoke() as KSerializer<Default>,
                        LazyValueProvider(11).invoke() as KSerializer<Pro>, ThemeFontSpec.serializer()))
    }
}
