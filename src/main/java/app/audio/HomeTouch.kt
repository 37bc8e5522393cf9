package app.audio

import android.view.HapticFeedbackConstants
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs actions (suspend functions of a scope) for the views of a screen. */
interface Dispatcher

/** Runs actions in [scope]. */
class DispatcherImpl(private val scope: CoroutineScope) : Dispatcher {
    /**
     * Returns at once; the action runs later, on the scope's dispatcher, and stops if the scope is
     * cancelled first.
     */
    fun dispatch(action: LaunchTask) {
        // The action gets the launched coroutine's own scope, so coroutines it starts are children
        // of this launch.
        scope.launch { action.run(this) }
    }
}

/** Gives a press on [view] its feedback through the dispatcher that [lazyDispatcher] holds. */
class PressHandler(@JvmField val view: View, @JvmField val lazyDispatcher: LazyValue)

/** Kind 15: the feedback of a press on the handler's view, a short haptic tick. */
class PressAction(private val handler: PressHandler, completion: Any?, private val kind: Int) : LaunchTask() {
    override suspend fun run(scope: CoroutineScope) {
        // The completion and kind are not read. No tick is given when the view has haptic feedback
        // turned off.
        handler.view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }
}

/** Follows the taps on a view: [repeatedTap] tells [onTap] whether the tap came within 300 ms of the one before. */
abstract class TapTracker {
    @JvmField var lastTapTime = 0L
    @JvmField var repeatedTap = false

    abstract fun onTap()
}

/** Two touch listeners that each see every event. */
class CompositeTouchListener(@JvmField val first: View.OnTouchListener, @JvmField val second: View.OnTouchListener)
