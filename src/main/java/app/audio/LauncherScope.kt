package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/** The app-wide coroutine scope: main-thread work that outlives any one screen, where one failed job does not cancel the others. */
class LauncherScope : CoroutineScope {
    /**
     * Main.immediate runs a launch made on the main thread at once, without a dispatch round; the
     * SupervisorJob keeps one failure from cancelling the other jobs.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate
}
