package app.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.util.FloatProperty
import android.view.View
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.sqrt

/** The view properties a spring can move. */
object SpringProperty {
    @JvmField val TRANSLATION_Y: FloatProperty<View> = object : FloatProperty<View>("translationY") {
        override fun setValue(view: View, value: Float) { view.translationY = value }
        override fun get(view: View): Float = view.translationY
    }
}

/**
 * Moves a view property to a target like a damped spring: from its value (pushed out by [amplitude]) it swings to
 * the target and settles; with no damping it keeps swinging until stopped.
 */
class SpringAnimator(val view: View, val property: FloatProperty<View>) {
    /**
     * With unit mass, omega is the square root of stiffness, so 1500 gives about 38.7 rad/s.
     */
    var stiffness = 1500f
    /**
     * Below 1 the spring overshoots its target; 0 or less makes it swing forever.
     */
    var dampingRatio = 0.5f
    var amplitude = 0f
    var animator: ValueAnimator? = null

    fun animateTo(target: Float) {
        // Cancels any running spring first, so two springs never drive the property at once.
        stop()
        // At t = 0 the offset is start - target, so the first frame puts the view at start.
        val start = property.get(view) + amplitude
        val omega = sqrt(stiffness.toDouble())
        val zeta = dampingRatio.toDouble()
        val damped = omega * sqrt(1 - zeta * zeta)
        val endless = zeta <= 0.0
        // A damped spring is within a few percent of its target after 4 / (zeta * omega) seconds.
        val seconds = if (endless) 2 * Math.PI / damped else 4.0 / (zeta * omega)
        // The animated value is elapsed time in seconds. With the defaults it runs to 4 / (0.5 *
        // 38.7), about 0.207 s, a duration of 206 ms.
        animator = ValueAnimator.ofFloat(0f, seconds.toFloat()).apply {
            duration = (seconds * 1000).toLong()
            interpolator = LinearInterpolator()
            // An endless spring runs one period per repeat. exp(0) is 1 and cos repeats every
            // period, so restarting t at 0 joins without a jump.
            if (endless) repeatCount = ValueAnimator.INFINITE
            addUpdateListener {
                val t = (it.animatedValue as Float).toDouble()
                val offset = (start - target) * exp(-zeta * omega * t) * cos(damped * t)
                property.setValue(view, target + offset.toFloat())
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // onAnimationEnd also runs after cancel, so a stopped damped spring snaps to
                    // its target while an endless one stays where it was.
                    if (!endless) property.setValue(view, target)
                }
            })
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
    }

    /** Suspends until the spring has settled or was stopped. */
    suspend fun await() {
        // Returns at once when no spring is set or the last one already ended.
        val running = animator ?: return
        if (!running.isStarted) return
        // An endless spring resumes this only when it is stopped, because cancel also ends the
        // animator.
        suspendCancellableCoroutine { cont ->
            running.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The coroutine may have been cancelled meanwhile; it is not resumed then.
                    if (cont.isActive) cont.resume(Unit)
                }
            })
        }
    }
}
