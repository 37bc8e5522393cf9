package common

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The theme manager's work off the main thread, chosen by [kind]: 11 analyses the wallpaper. */
class BackgroundTask(
    private val analyzer: WallpaperAnalyzer,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Only kind 11 runs. Any other kind throws IllegalArgumentException when invoked, not when
     * built.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        11 -> analyzer.analyze()
        else -> throw IllegalArgumentException("Unknown task $kind")
    }
}
