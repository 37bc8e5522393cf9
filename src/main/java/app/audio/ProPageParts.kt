package app.audio

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The entrance of a Pro page, run on its scope: waits for the layout, then plays the entrance (kind 1). */
class EntranceCoroutine(val page: PurchaseBaseView, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // onEnter runs only after awaitLayout returns, so the entrance starts on a laid-out page.
        page.awaitLayout()
        page.onEnter()
    }
}

/** Listens to the Pro page's gradient animation: it shows the gradient view when the animation starts. */
class EntranceListener(val kind: Int, val page: ProUnlockedView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // Alpha is set to full as well as visibility, so the view shows fully whatever alpha it
        // had.
        page.cardGradientView.alpha = 1f
        page.cardGradientView.visibility = View.VISIBLE
    }
}

/** Grows the radial gradient's radius with the animated value. */
class GradientUpdateListener(val drawable: GradientDrawable, val animator: ValueAnimator, val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The animator must give Float values, as from ofFloat, or this cast throws.
        drawable.gradientRadius = animation.animatedValue as Float
    }
}

/** After each layout of the Pro page, keeps the card's camera distance in step with the card's width. */
class LayoutCallback(val kind: Int, val page: ProUnlockedView) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Eight times the width, so a card 400 px wide gets 3200. This keeps a flip's perspective
        // alike at any card width. It runs on every layout, even when the size is unchanged.
        page.cardView.cameraDistance = page.cardView.width * 8.0f
    }
}

/** The Pro purchases that billing reports, each with the time it was made. */
class PurchaseRepository {
    /**
     * Always a success: one lifetime record when Pro is purchased, else an empty list.
     */
    suspend fun loadPurchases(): Result<List<PurchaseRecord>> = Result.success(
        if (ProBilling.isProPurchased()) {
            listOf(PurchaseRecord(null, "", ProBilling.purchaseTimeMillis(), ProBilling.PRODUCT_LIFETIME))
        } else {
            emptyList()
        })
}
