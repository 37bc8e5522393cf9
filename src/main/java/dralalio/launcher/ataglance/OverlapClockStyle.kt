package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The overlap clock style: hours and minutes drawn over each other. */
object OverlapClockStyle {
    /**
     * No default: the font must be passed, though it may be null.
     */
    data class Serialized(val font: RemoteFont?) : AtAGlanceStyle.Serialized
}
