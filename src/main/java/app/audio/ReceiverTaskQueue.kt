package app.audio

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import kotlinx.coroutines.runBlocking

/** Runs the app loader's tasks one at a time, in order, on a thread of its own. */
class ReceiverTaskQueue(private val model: LoaderModel) {
    /**
     * A daemon thread, so a waiting task does not keep the process alive.
     */
    private val executor: ExecutorService = Executors.newSingleThreadExecutor { task ->
        Thread(task, "AppLoader").apply { isDaemon = true }
    }

    /**
     * runBlocking holds the single thread until the suspend task ends, so the next task never
     * starts early.
     */
    fun enqueue(task: LoaderTask): Future<*> = executor.submit { runBlocking { task.run(model) } }
}
