package common

import android.app.WallpaperColors
import android.app.WallpaperManager
import app.audio.updateThemeAsync
import dralalio.launcher.theming.WallpaperColorPalette
import dralalio.launcher.theming.WallpaperThemeManager

/** Updates the theme when the system reports new colours of the home-screen wallpaper. */
class WallpaperColorsListener(private val manager: WallpaperThemeManager) : WallpaperManager.OnColorsChangedListener {
    override fun onColorsChanged(colors: WallpaperColors?, which: Int) {
        // which is a bit mask: a change that leaves out the home-screen wallpaper, such as a
        // lock-screen-only one, is ignored.
        if (which and WallpaperManager.FLAG_SYSTEM == 0) return
        // Null colours pass on a null palette.
        manager.updateThemeAsync(false, false, null, colors?.let { WallpaperColorPalette.of(it) })
    }
}
