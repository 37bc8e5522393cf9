package app.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.ViewPropertyAnimator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Starts this view animation and suspends until it ends (or is cancelled, which cancels the animation too). */
suspend fun ViewPropertyAnimator.await() {
    suspendCancellableCoroutine { cont ->
        cont.invokeOnCancellation { cancel() }
        // Replaces any listener already set on this animator.
        setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // A view's property animator is reused, so the listener is cleared to keep later
                // animations from resuming this coroutine.
                setListener(null)
                // The end callback can still arrive after a cancellation; the check skips resuming
                // a finished continuation.
                if (cont.isActive) cont.resume(Unit)
            }
        })
        // The listener is set before start so that even a zero-length animation's end is heard.
        start()
    }
}
