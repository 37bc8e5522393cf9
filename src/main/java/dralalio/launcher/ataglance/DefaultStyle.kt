package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The default at-a-glance clock: the time as one line of text. */
class DefaultStyle {
    /** Its stored form: the font (null: the system font) and the size factor of the time text. */
    data class Serialized @JvmOverloads constructor(
        @JvmField val font: RemoteFont?,
        @JvmField val scale: Float = 1f,
    ) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(font)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("default", fonts, scale.toString())
    }
}
