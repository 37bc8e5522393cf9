package common

import android.app.WallpaperManager
import android.content.Context
import android.content.SharedPreferences
import dralalio.launcher.theming.WallpaperColorPalette

private const val LAST_WALLPAPER_ID = "dralalio.launcher.key.LAST_WALLPAPER_ID"
private const val LAST_LOCK_WALLPAPER_ID = "dralalio.launcher.key.LAST_LOCK_WALLPAPER_ID"
private const val LAST_ACCENT_COLOR = "dralalio.launcher.key.LAST_ACCENT_COLOR"

/**
 * Looks at the wallpaper set now: its IDs against the last ones seen (kept in the preferences), the system's
 * accent colour, and the wallpaper's palette ([knownPalette] where the caller has it already; the empty palette
 * when no wallpaper gives colours).
 */
class WallpaperAnalyzer(
    private val manager: WallpaperManager,
    private val force: Boolean,
    private val wallpaperId: Int?,
    private val knownPalette: WallpaperColorPalette?,
    private val context: Context,
    private val prefs: SharedPreferences,
) {
    /** The system's accent colour now (0 where the system has none). */
    val accentColor: Int = if (SdkFeatures.supportsSystemAccent) {
        // Read once, when the analyzer is made; a later accent change needs a new analyzer.
        context.resources.getColor(android.R.color.system_accent1_500, null)
    } else {
        0
    }

    /** The accent colour when the theme was last derived. */
    val storedAccentColor: Int get() = prefs.getInt(LAST_ACCENT_COLOR, 0)

    var lastAccentColor: Int
        get() = prefs.getInt(LAST_ACCENT_COLOR, 0)
        set(value) = prefs.edit().putInt(LAST_ACCENT_COLOR, value).apply()

    var lastWallpaperId: Int
        get() = prefs.getInt(LAST_WALLPAPER_ID, -1)
        set(value) = prefs.edit().putInt(LAST_WALLPAPER_ID, value).apply()

    var lastLockWallpaperId: Int
        get() = prefs.getInt(LAST_LOCK_WALLPAPER_ID, -1)
        set(value) = prefs.edit().putInt(LAST_LOCK_WALLPAPER_ID, value).apply()

    fun analyze(): WallpaperAnalysis {
        // A given [wallpaperId] is used as is. Before API 24 there are no wallpaper IDs, so 0.
        val id = wallpaperId ?: if (SdkFeatures.supportsWallpaperIds) manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM) else 0
        val lockId = if (SdkFeatures.supportsWallpaperIds) manager.getWallpaperId(WallpaperManager.FLAG_LOCK) else 0
        val previousId = lastWallpaperId
        val palette = knownPalette
            ?: manager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM)?.let { WallpaperColorPalette.of(it) }
            ?: WallpaperColorPalette(0, null, null, 0)
        // analyze() writes no stored ID, so it keeps reporting a new wallpaper until
        // lastWallpaperId is set. [force] reports it as new even when the ID is unchanged.
        return WallpaperAnalysis(palette, force || id != previousId, id, previousId, lockId)
    }
}
