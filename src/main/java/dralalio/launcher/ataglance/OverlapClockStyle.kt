package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The overlap clock, HH:mm with overlapping digits (OverlapClockView). */
class OverlapClockStyle {
    /** Its stored form: the font of the clock. */
    data class Serialized(@JvmField val font: RemoteFont) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(font)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("overlap", fonts)
    }
}
