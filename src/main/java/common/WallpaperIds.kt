package common

import android.app.WallpaperManager
import kotlinx.coroutines.CoroutineScope

/** The IDs of the wallpapers set. */
object WallpaperIds {
    /** The ID of the home-screen wallpaper. */
    @JvmStatic
    fun currentId(manager: WallpaperManager, scope: CoroutineScope): Int = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
}
