package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The big-small clock, big hours beside small minutes (BigSmallClockView). */
class BigSmallClockStyle {
    /** Its stored form: the font of the clock. */
    data class Serialized(@JvmField val font: RemoteFont) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(font)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("big_small", fonts)
    }
}
