package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The vertical clock, hours above minutes (ClockTile). */
class VerticalClockStyle {
    /** Its stored form: the font of the clock. */
    data class Serialized(@JvmField val font: RemoteFont) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(font)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("vertical", fonts)
    }
}
