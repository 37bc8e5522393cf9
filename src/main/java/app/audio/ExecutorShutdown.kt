package app.audio

import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

/** Closes an executor: shuts it down and waits until its tasks have finished. */
object ExecutorShutdown {
    @JvmStatic
    fun close(executor: ExecutorService) {
        if (executor.isTerminated) {
            return
        }
        executor.shutdown()
        var interrupted = false
        while (!executor.isTerminated) {
            try {
                executor.awaitTermination(1, TimeUnit.DAYS)
            } catch (e: InterruptedException) {
                // The first interrupt escalates to shutdownNow, but waiting goes on until
                // termination. The interrupt flag is restored only after that.
                if (!interrupted) {
                    executor.shutdownNow()
                    interrupted = true
                }
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}
