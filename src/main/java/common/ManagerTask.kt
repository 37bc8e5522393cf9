package common

import dralalio.launcher.theming.WallpaperThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The theme manager's file work, chosen by [kind]: 2 deletes the wallpaper copies whose IDs are not in [ids]. */
class ManagerTask(
    private val manager: WallpaperThemeManager,
    private val ids: Set<String>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Names must match [ids] exactly. A missing or unreadable directory gives null and deletes
        // nothing. Failed deletes are not reported.
        2 -> manager.wallpaperDir.listFiles()?.filter { it.name !in ids }?.forEach { it.delete() }
        else -> throw IllegalArgumentException("Unknown task $kind")
    }
}
