package common

import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/** File work, chosen by [kind]: 24 writes the wallpaper's bytes to [file]. */
class FileTask(
    private val file: File,
    private val wallpaper: WallpaperSource,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        // Only kind 24 runs. Both streams close afterwards, and an existing file is overwritten
        // from the start.
        24 -> wallpaper.open().use { input -> file.outputStream().use { input.copyTo(it) } }
        else -> throw IllegalArgumentException("Unknown task $kind")
    }
}
