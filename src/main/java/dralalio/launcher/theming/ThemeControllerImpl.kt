package dralalio.launcher.theming

import app.audio.ThemeColors
import app.audio.ThemeController
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/** The theme controller: applies the theme in its scope and keeps whether dark mode is on (WallpaperThemeManager is the one). */
interface ThemeControllerImpl : ThemeController {
    val scope: CoroutineScope
    /**
     * Atomic, so the flag can be read and set from the theme's coroutines and from other threads
     * without a lock.
     */
    val darkMode: AtomicBoolean

    /** Applies the theme from the wallpaper [palette] or the [accentColor]. */
    suspend fun applyTheme(notify: Boolean, force: Boolean, accentColor: Int?,
            palette: WallpaperColorPalette?)

    /** The theme's colours in dark mode or in light mode. */
    fun colorsFor(darkMode: Boolean): ThemeColors
}
