package app.audio

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import androidx.core.view.doOnLayout
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * A page of the Pro screen: its layout, added to the screen's content frame, its coroutine scope, its entrance and
 * exit, and the animation helpers the pages share.
 */
abstract class PurchaseBaseView(val activity: PurchaseProActivity, layoutRes: Int) {
    val container: ViewGroup = activity.contentFrame
    /**
     * Inflated against the frame for its layout params but not attached by inflate, so it is added
     * by hand as the page is built.
     */
    val rootView: View = LayoutInflater.from(activity).inflate(layoutRes, container, false).also { container.addView(it) }
    /**
     * With SupervisorJob a failing child coroutine does not cancel the page's others;
     * Main.immediate runs at once when already on the main thread.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    /** Completed once the entrance has played. */
    val entered = CompletableDeferred<Unit>()

    abstract fun onUiEvent(event: UiEvent)
    abstract fun onFocusChanged(hasFocus: Boolean)
    abstract fun onStarted()
    abstract fun onShown()
    abstract fun onStopped()
    abstract fun onDestroyed()
    abstract fun onHidden()

    /** Shows the page again: hidden, then shown, so that it re-reads its state. */
    fun refresh() {
        // Hidden first, so onShown starts from the hidden state.
        onHidden()
        onShown()
    }
    abstract suspend fun playEntrance()
    abstract suspend fun playExit()

    /** Plays the entrance, once the page is laid out. */
    open suspend fun onEnter() {
        playEntrance()
        // Completed only after the entrance returns; if playEntrance throws or is cancelled,
        // entered stays open and its waiters keep waiting.
        entered.complete(Unit)
    }

    /** Suspends until the page has been laid out. */
    suspend fun awaitLayout() {
        // doOnLayout runs at once on a view that is already laid out; the isActive check drops a
        // resume after cancellation.
        suspendCancellableCoroutine { cont -> rootView.doOnLayout { if (cont.isActive) cont.resume(Unit) } }
    }

    suspend fun awaitEnd(animator: ViewPropertyAnimator) = animator.await()

    suspend fun awaitSpring(spring: SpringAnimator) = spring.await()

    /** Fades the view in ([hide] false) or out ([hide] true). */
    fun validate(view: View, hide: Boolean): ViewPropertyAnimator {
        // Made visible first so that a fade-in shows; a fade-out leaves the view visible at alpha
        // 0.
        view.visibility = View.VISIBLE
        return view.animate().alpha(if (hide) 0f else 1f)
            .setInterpolator(if (hide) Interpolators.EXIT else Interpolators.ENTER).setDuration(300)
    }

    /**
     * The mask is not read; only stiffness and damping are set.
     */
    fun configureSpring(spring: SpringAnimator, stiffness: Float, dampingRatio: Float, mask: Int) {
        spring.stiffness = stiffness
        spring.dampingRatio = dampingRatio
    }

    /** The colour that the theme gives the attribute, or [fallback] (else 0) when the theme has none. */
    fun resolveColor(context: Context, attr: Int, fallback: Int?, mask: Int): Int {
        val value = TypedValue()
        // The fallback applies only when the theme lacks the attribute; a present attribute gives
        // its data even if it is no colour.
        return if (context.theme.resolveAttribute(attr, value, true)) value.data else fallback ?: 0
    }
}
