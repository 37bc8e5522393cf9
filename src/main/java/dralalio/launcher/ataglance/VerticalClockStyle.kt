package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The vertical clock style: hours above minutes. */
object VerticalClockStyle {
    /**
     * The font defaults to null, so Java can use the empty constructor.
     */
    data class Serialized @JvmOverloads constructor(val font: RemoteFont? = null) : AtAGlanceStyle.Serialized
}
