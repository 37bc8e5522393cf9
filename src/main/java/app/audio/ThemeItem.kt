package app.audio

import android.content.Context
import android.graphics.drawable.Drawable
import dralalio.launcher.theming.ColorPalette
import dralalio.launcher.themes.ThemeSettings

/** A theme as the themes screen lists it (an item of its list, by name): its definition's parts, its colours and themed context, and whether it can be chosen. */
class ThemeItem(
    @JvmField val name: String,
    @JvmField val position: Int,
    @JvmField val title: TitleText,
    @JvmField val seedColor: Int,
    @JvmField val palette: ColorPalette,
    @JvmField val context: Context,
    @JvmField val colors: ColorPair,
    @JvmField val letterboxBackground: Drawable,
    @JvmField val preview: IconPreview,
    @JvmField val appearance: ThemeAppearance,
    @JvmField val style: TextThemeMode,
    @JvmField val settings: ThemeSettings,
    @JvmField val enabled: Boolean,
) : Item(name)
