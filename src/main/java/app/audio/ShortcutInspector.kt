package app.audio

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Lists the apps' shortcuts for a debug dialog. */
class ShortcutInspector(private val repository: ShortcutRepository, val sendChannel: SendChannel) {
    /**
     * The launcher service call blocks, so it runs on the IO dispatcher rather than the caller's
     * thread.
     */
    suspend fun load(): List<String> = withContext(Dispatchers.IO) { repository.labels() }
}
