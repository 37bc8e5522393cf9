package common

import android.app.WallpaperManager
import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * The theme manager's waits, chosen by [kind]: 12 waits until the home-screen wallpaper's ID changes and gives the
 * new one; 11 waits for the result of the Deferred it holds.
 */
class JobTask(
    private val target: Any,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Kind 12 needs a WallpaperThemeManager as target and kind 11 a Deferred. A wrong target
     * throws ClassCastException.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        12 -> {
            val manager = WallpaperManager.getInstance((target as WallpaperThemeManager).appContext.context)
            val before = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
            var id = before
            // Polls every 50 ms with no time limit. Only cancelling the caller ends it before the
            // ID changes.
            while (id == before) {
                delay(50)
                id = manager.getWallpaperId(WallpaperManager.FLAG_SYSTEM)
            }
            id
        }
        11 -> (target as Deferred<*>).await()
        else -> throw IllegalArgumentException("Unknown task $kind")
    }
}
