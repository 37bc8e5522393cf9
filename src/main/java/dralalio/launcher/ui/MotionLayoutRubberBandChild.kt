package dralalio.launcher.ui

import android.animation.ValueAnimator
import android.view.animation.OvershootInterpolator
import app.audio.FloatViewProperty

/** The content of a [RubberBandLayout]: its rubber band starts stretched and springs back past its place and home. */
class MotionLayoutRubberBandChild(private val layout: RubberBandLayout) {
    fun startRubberBand() {
        val property = FloatViewProperty(1)
        // Stretch in pixels: 32 dp at density 3 is 96 px. The overshoot carries the value past 0
        // before it settles.
        val stretch = layout.resources.displayMetrics.density * STRETCH_DP
        ValueAnimator.ofFloat(stretch, 0f).apply {
            duration = DURATION_MS
            interpolator = OvershootInterpolator()
            addUpdateListener { property.setValue(layout, it.animatedValue as Float) }
        }.start()
    }

    companion object {
        const val STRETCH_DP = 32f
        const val DURATION_MS = 400L
    }
}
