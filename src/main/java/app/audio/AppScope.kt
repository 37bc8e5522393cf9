package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The app-wide coroutine scope: work that outlives any screen. */
class AppScope : CoroutineScope {
    /**
     * The supervisor keeps one failed child from cancelling the others or the scope.
     */
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
}
