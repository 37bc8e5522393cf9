package app.audio

import android.view.View

/** A haptic feedback that a screen plays on a view, named by its HapticFeedbackConstants value. */
open class HapticAction(val feedback: Int) {
    fun start(view: View) {
        // The view may skip the feedback when its own haptic feedback is turned off.
        view.performHapticFeedback(feedback)
    }
}

/** The haptic feedback of a reveal in an entrance. */
class RevealAction(feedback: Int) : HapticAction(feedback)

/** The haptic feedback of a view appearing or leaving. */
class ViewAction(feedback: Int) : HapticAction(feedback)

/** A screen that plays haptic feedback along its animations. */
interface AnimatorHost {
    /** The feedback to play, at the given step of the animation. */
    fun schedule(step: Int, action: HapticAction): HapticAction = action
}
