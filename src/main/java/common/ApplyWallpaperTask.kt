package common

import android.app.WallpaperManager
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Sets the wallpaper from [wallpaper] on the screens that [which] names (both when null). */
class ApplyWallpaperTask(
    private val wallpaper: WallpaperSource,
    private val which: Int?,
    private val manager: WallpaperThemeManager,
    private val completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val wallpaperManager = WallpaperManager.getInstance(manager.appContext.context)
        return wallpaper.open().use {
            // A null [which] sets both home and lock screens. A null crop hint uses the whole
            // image, and true allows backup. The stream closes after setStream.
            wallpaperManager.setStream(it, null, true, which ?: (WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK))
        }
    }
}
