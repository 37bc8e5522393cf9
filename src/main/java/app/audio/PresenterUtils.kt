package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Starts the at-a-glance presenter's work: loading on the IO dispatcher, actions on the main thread. */
object PresenterUtils {
    @JvmStatic
    fun launchIo(scope: CoroutineScope, task: CalendarOpenTask): Job = scope.launch(Dispatchers.IO) { task.run() }

    @JvmStatic
    fun launchMain(scope: CoroutineScope, action: PresenterAction): Job = scope.launch(Dispatchers.Main) { action.run() }
}
