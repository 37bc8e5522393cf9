package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The day-of-week clock style: the weekday in one font over the time in another. */
object DayOfWeekStyle {
    /**
     * Neither font has a default, so both must be passed. Null is allowed.
     */
    data class Serialized(val dayFont: RemoteFont?, val timeFont: RemoteFont?) : AtAGlanceStyle.Serialized
}
