package dralalio.launcher.theming

import app.audio.ThemeColors
import app.audio.ThemeController
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

/** The theme controller: applies the theme in its scope and keeps whether dark mode is on. */
abstract class ThemeControllerImpl(
        @JvmField val scope: CoroutineScope,
        @JvmField val darkMode: AtomicBoolean) : ThemeController {
    /** Applies the theme from the wallpaper [palette] or the [accentColor]. */
    abstract suspend fun applyTheme(notify: Boolean, force: Boolean, accentColor: Int?,
            palette: WallpaperColorPalette?)

    /** The theme's colours in dark mode or in light mode. */
    abstract fun colorsFor(darkMode: Boolean): ThemeColors
}
