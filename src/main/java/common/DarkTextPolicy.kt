package common

import android.app.WallpaperColors
import dralalio.launcher.theming.WallpaperColorPalette

/** Whether the home screen's text is dark: text mode 1 is light text, 2 dark text, 0 follows the wallpaper's hint. */
object DarkTextPolicy {
    /**
     * Any mode other than 1 or 2 follows the wallpaper's dark-text hint.
     */
    @JvmStatic
    fun useDarkText(textMode: Int, palette: WallpaperColorPalette): Boolean = when (textMode) {
        1 -> false
        2 -> true
        else -> (palette.colorHints and WallpaperColors.HINT_SUPPORTS_DARK_TEXT) != 0
    }
}
