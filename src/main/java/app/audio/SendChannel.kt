package app.audio

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Shows the app's dialogs over the activity in front (the home screen attaches itself), one at a time as asked. */
class SendChannel {
    private var front: WeakReference<Activity>? = null

    /** The activity that the dialogs show over. */
    var activity: Activity?
        get() = front?.get()
        set(value) {
            // A weak reference, so a finished activity can still be collected while attached here.
            front = value?.let { WeakReference(it) }
        }

    /** Shows the dialog that [build] makes; nothing shows while no activity is in front. */
    fun show(build: () -> CommandDialog) {
        // With no activity in front, build is never called.
        val over = activity ?: return
        val dialog = build()
        DialogPresenter.show(over) { host -> dialog.fill(host) { host.dismiss() } }
    }

    /** Shows the dialog that [build] makes and waits for its answer; closing it answers DISMISSED. */
    suspend fun awaitResult(build: () -> CommandDialog): ConfirmationResult = suspendCancellableCoroutine { continuation ->
        val over = activity
        if (over == null) {
            // With no activity, the answer is DISMISSED at once, and no dialog is built.
            continuation.resume(ConfirmationResult.DISMISSED)
            return@suspendCancellableCoroutine
        }
        val dialog = build()
        // Guards a single resume: a choice followed by the dismiss, or a dismiss after a choice,
        // must not resume twice, which would throw.
        var answered = false
        DialogPresenter.show(over) { host ->
            host.setListener {
                if (!answered) {
                    answered = true
                    continuation.resume(ConfirmationResult.DISMISSED)
                }
            }
            dialog.fill(host) { result ->
                if (!answered) {
                    answered = true
                    continuation.resume(result)
                }
                // Dismissed after resuming, so the listener then sees answered and does nothing.
                host.dismiss()
            }
        }
    }
}
