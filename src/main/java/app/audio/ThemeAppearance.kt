package app.audio

import dralalio.launcher.ataglance.AtAGlanceStyle
import dralalio.launcher.theming.ThemeOwner
import dralalio.launcher.themes.ThemeFont

/**
 * How a theme looks beyond its colours: its clock style and its font; or, as a theme source gives it (TaskRunner 4),
 * its icons' palette, its appearance state and the state's value.
 */
class ThemeAppearance(@JvmField val clockStyle: AtAGlanceStyle.Serialized?, @JvmField val font: ThemeFont?) {
    /**
     * The primary constructor leaves these five fields at null and 0.
     */
    @JvmField var iconPalette: ColorPaletteHolder? = null
    @JvmField var state: ThemeOwner.State? = null
    @JvmField var value: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var level: Int = 0

    /** Bits 3 and 4 of [defaults] leave [extra] (null) and [level] (0) at their defaults. */
    constructor(iconPalette: ColorPaletteHolder, state: ThemeOwner.State?, value: Any?, extra: Any?, level: Int, defaults: Int) :
        this(null, null) {
        // clockStyle and font stay null in this form.
        this.iconPalette = iconPalette
        this.state = state
        this.value = value
        // Bit 3 is value 8. For example, defaults 24 (8 + 16) drops both extra and level.
        this.extra = if (defaults and 8 != 0) null else extra
        this.level = if (defaults and 16 != 0) 0 else level
    }
}
