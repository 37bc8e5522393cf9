package app.audio

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator

/** An animation listener whose callbacks do nothing unless overridden. */
abstract class AnimationListenerAdapter : Animation.AnimationListener {
    /**
     * These are empty, so subclasses override only the callbacks they need.
     */
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}

/** The pace of an animation the factory makes. */
enum class AnimationType { DEFAULT }

/** An animation of a view, started on it. */
fun interface ViewEntrance {
    fun start(view: View)
}

/** Makes the home screen's view animations by kind: 3 is a list's entrance (it rises into place). */
interface AnimationFactory {
    fun create(kind: Int, type: AnimationType): ViewEntrance
}

/** The home screen's animations; it also stands as the screen's PriceFormatter (no vibrator of its own). */
class HomeAnimations : AnimationFactory, PriceFormatter {
    /**
     * Only kind 3 exists; any other kind throws SwitchCaseException.
     */
    override fun create(kind: Int, type: AnimationType): ViewEntrance = when (kind) {
        // The view starts 48dp below its place, in pixels by density (144px at density 3), then
        // rises to 0 over 300ms while slowing down.
        3 -> ViewEntrance { view ->
            view.translationY = view.resources.displayMetrics.density * ENTRANCE_RISE_DP
            view.animate().translationY(0f).setDuration(ENTRANCE_MS).setInterpolator(DecelerateInterpolator()).start()
        }
        else -> throw dralalio.launcher.util.SwitchCaseException(kind)
    }

    companion object {
        const val ENTRANCE_RISE_DP = 48f
        const val ENTRANCE_MS = 300L
    }
}

/** Told when the home list's entrance has finished. */
class RubberBandController {
    /**
     * Only onFinished sets this, and nothing here sets it back to false.
     */
    var finished = false
        private set

    fun onFinished(unit: Unit) {
        finished = true
    }
}
