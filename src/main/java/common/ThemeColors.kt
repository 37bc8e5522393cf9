package common

import android.content.Context
import androidx.core.content.ContextCompat
import dralalio.launcher.R
import dralalio.launcher.theming.WallpaperColorPalette

/** The theme colour that a wallpaper gives. */
object ThemeColors {
    /** The wallpaper's main colour, or the app's indigo when the wallpaper gives none. */
    @JvmStatic
    fun defaultColor(context: Context, palette: WallpaperColorPalette): Int =
        palette.primaryColor ?: ContextCompat.getColor(context, R.color.accent1_0500_indigo)
}
