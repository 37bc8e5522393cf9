package dralalio.launcher.themes

import app.audio.ClockShape
import app.audio.HideFavoritesLabelsOverride
import app.audio.TextThemeMode

/** A theme's home-screen settings: icon scale, labels, text mode, icon size in percent and icon shape. */
class ThemeSettings(
    @JvmField val scale: Float? = null,
    @JvmField val labelMode: HideFavoritesLabelsOverride = HideFavoritesLabelsOverride.DESKTOP,
    @JvmField val surfaceTone: TextThemeMode = TextThemeMode.LIGHT,
    @JvmField val iconSizePercent: Int = 100,
    @JvmField val iconShape: ClockShape? = null,
) {
    /**
     * The settings as the built-in themes give them: each bit of [defaults] set keeps the default of one setting,
     * in order scale, labels, text mode, icon size, icon shape; a text mode that is given is dark text.
     */
    constructor(scale: Float?, iconSizePercent: Int, iconShape: ClockShape?, defaults: Int) : this(
        if (defaults and 1 != 0) null else scale,
        HideFavoritesLabelsOverride.DESKTOP,
        if (defaults and 4 != 0) TextThemeMode.LIGHT else TextThemeMode.DARK,
        if (defaults and 8 != 0) 100 else iconSizePercent,
        if (defaults and 16 != 0) null else iconShape,
    )

    companion object
}
