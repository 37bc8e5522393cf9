package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The default at-a-glance clock style. */
object DefaultStyle {
    /**
     * scale defaults to 1. The font has no default and may be null.
     */
    data class Serialized @JvmOverloads constructor(val font: RemoteFont?, val scale: Float = 1f) : AtAGlanceStyle.Serialized
}
