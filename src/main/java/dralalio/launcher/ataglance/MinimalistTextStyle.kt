package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The minimalist text clock: the day name in bold with the time and details in a band across it (MinimalistTextClockView). */
class MinimalistTextStyle {
    /** Its stored form: the bold background font and the thin inner font. */
    data class Serialized(@JvmField val backgroundFont: RemoteFont, @JvmField val innerFont: RemoteFont) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(backgroundFont, innerFont)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("minimalist", fonts)
    }
}
