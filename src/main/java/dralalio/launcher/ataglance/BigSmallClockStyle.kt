package dralalio.launcher.ataglance

import dralalio.launcher.text.RemoteFont

/** The big-small clock style: large hours beside small minutes. */
object BigSmallClockStyle {
    /**
     * JvmOverloads gives Java a no-argument constructor, which makes the style without a font.
     */
    data class Serialized @JvmOverloads constructor(val font: RemoteFont? = null) : AtAGlanceStyle.Serialized {
        companion object {
            /** The same style with another font. */
            @JvmStatic
            fun copyWithFont(style: Serialized, font: RemoteFont): Serialized = style.copy(font = font)
        }
    }
}
