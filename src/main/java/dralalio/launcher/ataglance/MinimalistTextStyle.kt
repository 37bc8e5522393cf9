package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The minimalist text clock style: the time written out in words. */
object MinimalistTextStyle {
    /**
     * JvmOverloads lets Java build the style with no font, which is null.
     */
    data class Serialized @JvmOverloads constructor(val font: RemoteFont? = null) : AtAGlanceStyle.Serialized
}
