/*
 * When enabled, fades a looping Lottie confetti animation into the host activity's content frame,
 * keeps it there while an awaited lifecycle task runs, then fades it out and removes it. Four
 * palette entries tint four named confetti layers. The fade-in, the awaited task and the fade-out
 * each suspend in turn, so they run strictly one after another. When showConfetti is false, only
 * the lifecycle task runs.
 */
package app.audio

import android.widget.ImageView
import dralalio.launcher.R
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

internal class ConfettiOverlayEffect(
    private val showConfetti: Boolean,
    private val activity: LauncherHost,
    private val index: Int,
    private val tag: String,
) {
    suspend fun play() {
        val confettiView = if (showConfetti) {
            createAndAnimateConfettiOverlay()
        } else {
            null
        }

        // The overlay stays visible for as long as this call suspends, and the fade-out starts
        // only after it returns.
        activity.lifecycle.awaitLifecycle(ConfettiEffectTask(showConfetti, activity, index, tag))

        confettiView?.let {
            it.animate()
                .alpha(0f)
                .setInterpolator(Interpolators.fadeOut)
                .setDuration(2000L)
                .await()
            // Removing the view after the two-second fade leaves the content frame as it was
            // before play.
            activity.activity.contentFrame.removeView(it)
        }
    }

    private suspend fun createAndAnimateConfettiOverlay(): LottieAnimationView {
        val activity = activity.activity
        val palette = ConfettiPalette(4)

        val confettiView = LottieAnimationView(activity).apply {
            // Each filter tints every descendant ("**") of one colored layer under SmallConfetti,
            // using palette indices 0 to 3 in order.
            addColorFilter(
                palette.resolve(activity, 0).value,
                "SmallConfetti",
                "BlueConfetti",
                "**"
            )
            addColorFilter(
                palette.resolve(activity, 1).value,
                "SmallConfetti",
                "RedConfetti",
                "**"
            )
            addColorFilter(
                palette.resolve(activity, 2).value,
                "SmallConfetti",
                "GreenConfetti",
                "**"
            )
            addColorFilter(
                palette.resolve(activity, 3).value,
                "SmallConfetti",
                "YellowConfetti",
                "**"
            )
            setAnimation(R.raw.animation_confetti)
            // The animation loops without end, so only the fade-out and removal in play stop it.
            repeatCount = LottieDrawable.INFINITE
            scaleType = ImageView.ScaleType.CENTER_CROP
            playAnimation()
        }

        val params = ConfettiLayoutParams(0, 0).apply {
            leftMargin = 0
            topMargin = 0
            rightMargin = 0
            bottomMargin = 0
        }
        // The overlay starts transparent so the fade-in below runs from 0 to 1.
        confettiView.alpha = 0f

        activity.contentFrame.addView(confettiView, params)
        // Awaiting the fade-in means play reaches the lifecycle task only once the overlay is
        // fully visible.
        confettiView.animate()
            .alpha(1f)
            .setInterpolator(Interpolators.fadeIn)
            .setDuration(2000L)
            .await()
        return confettiView
    }

}
