package app.audio

import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

/** The interpolators of the app's entrances and exits. */
object Interpolators {
    /** Things coming in slow down as they arrive. */
    @JvmField val ENTER: Interpolator = DecelerateInterpolator(1.5f)
    /** Things going out speed up as they leave. */
    @JvmField val EXIT: Interpolator = AccelerateInterpolator(1.5f)
    /**
     * Factor 1: at half time fadeIn has covered 75% of the change against ENTER's 88%; fadeOut has
     * covered 25%.
     */
    @JvmField val fadeIn: Interpolator = DecelerateInterpolator()
    @JvmField val fadeOut: Interpolator = AccelerateInterpolator()
    /** The standard motion curve: things moving on screen speed up, then settle. */
    @JvmField val STANDARD: Interpolator = android.view.animation.PathInterpolator(0.2f, 0f, 0f, 1f)
}

/** Easing curves of value animations. */
object Easing {
    /**
     * Factor 2 eases out harder than ENTER: at half time it has covered about 94% of the change.
     */
    @JvmField val EASE_OUT: Interpolator = DecelerateInterpolator(2f)
}

/** The system's animation settings. */
object ViewAnimations {
    /** The animator duration scale that the user set (0 when animations are off). */
    val durationScale: Float
        get() = android.animation.ValueAnimator.getDurationScale()
}
