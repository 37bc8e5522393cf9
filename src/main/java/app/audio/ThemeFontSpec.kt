package app.audio

import dralalio.launcher.text.RemoteFont
import dralalio.launcher.themes.ThemeFont
import kotlinx.serialization.Serializable

/** A theme font that is downloaded: the remote font it names. */
@Serializable
data class ThemeFontSpec(val font: RemoteFont) : ThemeFont() {
    /**
     * JvmStatic lets Java call these as plain static methods; each call builds a new instance
     * rather than caching one.
     */
    companion object {
        @JvmStatic
        fun of(font: RemoteFont) = ThemeFontSpec(font)

        @JvmStatic
        fun remoteFont(name: String) = RemoteFont(name)

        @JvmStatic
        fun remoteFontVariant(name: String, variant: Int) = RemoteFont(name, variant)
    }
}
