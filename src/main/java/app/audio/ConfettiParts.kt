package app.audio

import android.graphics.ColorFilter
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.LottieValueCallback
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** The Pro screen as the confetti effect plays over it. */
class LauncherHost(val activity: PurchaseProActivity) {
    /**
     * Read on every access, so it always follows the activity's current lifecycle.
     */
    val lifecycle: Lifecycle
        get() = activity.lifecycle
}

/** What the confetti plays over: shows the Pro page ([index], [tag]) and waits for its entrance to finish. */
class ConfettiEffectTask(val showConfetti: Boolean, val host: LauncherHost, val index: Int, val tag: String) {
    suspend fun run() {
        // Suspends until the Pro page's entrance has finished.
        host.activity.showUnlocked().entered.await()
    }
}

/** Runs the task once the screen is started (at once if it already is). */
suspend fun Lifecycle.awaitLifecycle(task: ConfettiEffectTask) {
    // The Pro page is shown only once the screen is at least started.
    awaitAtLeast(Lifecycle.State.STARTED)
    task.run()
}

/** Suspends until the lifecycle has reached [state] (returns at once if it has). */
suspend fun Lifecycle.awaitAtLeast(state: Lifecycle.State) {
    // Already there: returns at once, without registering an observer.
    if (currentState.isAtLeast(state)) return
    suspendCancellableCoroutine { cont ->
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                // Checks the lifecycle's current state, not the event, so any event that reaches
                // the state resumes.
                if (currentState.isAtLeast(state)) {
                    // Removed at once so later events cannot resume the continuation again.
                    removeObserver(this)
                    // The isActive check keeps a cancelled continuation from being resumed.
                    if (cont.isActive) cont.resume(Unit)
                }
            }
        }
        // On cancel the observer is removed, so the lifecycle no longer holds the continuation.
        cont.invokeOnCancellation { removeObserver(observer) }
        addObserver(observer)
    }
}

/** Layout params of an overlay over the whole frame: a size of 0 stretches to the frame. */
class ConfettiLayoutParams(width: Int, height: Int) : FrameLayout.LayoutParams(
    if (width == 0) MATCH_PARENT else width, if (height == 0) MATCH_PARENT else height)

/** Tints the layers under the key path with [color] (through ColorFilterMapper). */
fun LottieAnimationView.addColorFilter(color: Int, vararg keys: String) {
    /**
     * One mapper is built per call and serves every frame.
     */
    val mapper = ColorFilterMapper(1, ColorHolder(color))
    /**
     * Lottie asks for the filter each frame; it is mapped from the overall progress.
     */
    addValueCallback(KeyPath(*keys), LottieProperty.COLOR_FILTER, object : LottieValueCallback<ColorFilter>() {
        override fun getValue(frameInfo: LottieFrameInfo<ColorFilter>): ColorFilter =
            mapper.apply(FrameInfo(frameInfo.overallProgress)) as ColorFilter
    })
}
