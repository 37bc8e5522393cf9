package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The day-of-week clock: the short day name above the time and details (DayOfWeekTile). */
class DayOfWeekStyle {
    /** Its stored form: the font of the day name and the font of the line below it. */
    data class Serialized(@JvmField val dayFont: RemoteFont, @JvmField val textFont: RemoteFont) : AtAGlanceStyle.Serialized {
        override val fonts: List<RemoteFont?> get() = listOf(dayFont, textFont)

        override fun encode(): String = AtAGlanceStyle.Serialized.Companion.encode("day_of_week", fonts)
    }
}
