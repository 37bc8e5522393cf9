/*
 * Confirms that the handler's activity stays resumed before it dispatches an animation task for
 * the anchor view. brokenCheckStarted is reset on both the early-return path and the dispatch
 * path.
 */
package app.audio

import android.view.View
import androidx.lifecycle.Lifecycle.State as LifecycleState
import kotlinx.coroutines.delay

internal class ResumedActivityPoller(
    private val anchorView: View,
    private val owner: ResultHolder,
    private val handler: AppLaunchHandler,
) {
    suspend fun poll() {
        // The activity has to be resumed on each of five checks, 100 ms apart, before dispatching.
        repeat(5) {
            delay(100)
            val activity = handler.resolver.await().get()
            // A null activity, context, lifecycle or state counts as not resumed and ends the
            // check early.
            if (
                activity?.context?.lifecycle?.currentState?.isAtLeast(LifecycleState.RESUMED) != true
            ) {
                handler.brokenCheckStarted = false
                return
            }
        }

        handler.dispatcher.dispatch(ViewAnimationTask(owner, anchorView, handler, 7))
        handler.brokenCheckStarted = false
    }
}
