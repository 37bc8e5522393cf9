package dralalio.launcher.themes

import android.content.Context
import app.audio.TextThemeMode
import app.audio.ThemeAppearance
import app.audio.TitleText
import dralalio.launcher.ataglance.AtAGlanceStyle

/**
 * A built-in theme: its name, wallpaper, seed colour, icon-pack key, clock style, font and settings, and whether it
 * is free ([available]) or needs Pro.
 */
class ThemeDefinition(
    @JvmField val name: String,
    @JvmField val wallpaper: ThemeWallpaper,
    @JvmField val colorHex: String,
    @JvmField val iconSourceName: String,
    @JvmField val clockStyle: AtAGlanceStyle.Serialized,
    @JvmField val font: ThemeFont,
    @JvmField val settings: ThemeSettings,
    @JvmField val available: Boolean,
) {
    /** A theme whose settings (bit 6 of [defaults]) and availability (bit 7) may be left at their defaults: the default settings, not free. */
    constructor(name: String, wallpaper: ThemeWallpaper, colorHex: String, iconSourceName: String,
            clockStyle: AtAGlanceStyle.Serialized, font: ThemeFont, settings: ThemeSettings?, defaults: Int) : this(
        name, wallpaper, colorHex, iconSourceName, clockStyle, font,
        if (defaults and 64 != 0 || settings == null) ThemeSettings() else settings,
        defaults and 128 == 0)

    /**
     * title and appearance are computed once at construction. Because the fields are vals, they
     * always match name, clockStyle and font.
     */
    @JvmField val title = TitleText(name)

    @JvmField val appearance = ThemeAppearance(clockStyle, font)

    /** The text mode the theme's previews are drawn in. */
    @JvmField val style: TextThemeMode = settings.surfaceTone

    companion object
}
