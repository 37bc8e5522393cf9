/*
 * Runs the screen shown once Pro is unlocked: it inflates its layout, wires the two buttons and
 * launches a staged entrance from the constructor. On entry the secondary background fades in, the
 * card springs up from its cover, a radial gradient grows across it and fades, and the labels and
 * buttons appear one after another. The exit stops the glow, swaps the backgrounds back, slides
 * the card down onto the cover, fades the remaining views and then removes the root view. The
 * glowStarted flag is shared by startGlowPulse, playExit and onHidden, so the glow spring is never
 * started or stopped twice. Both playEntrance and playExit cast hostContext to AnimatorHost, so
 * any other type fails there with a ClassCastException.
 */
package app.audio

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import dralalio.launcher.purchase.ui.PurchaseProActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ProUnlockedView(
    activity: PurchaseProActivity,
    val viewScheduler: StyleErrorHandler,
    val purchaseRepository: PurchaseRepository,
    val hostContext: PriceFormatter
) : PurchaseBaseView(activity, R.layout.purchase_activity_unlocked), Refreshable {
    val cardView: View
    val primaryBackgroundView: View
    val secondaryBackgroundView: View
    val cardCover: View
    val manageButton: TextView
    val bottomGuideline: View
    val discoverFeaturesButton: TextView
    val memberSincePrefixView: TextView
    val memberSinceDateView: TextView
    val thankYouTextView: TextView
    val cardGradientView: View
    /**
     * Read once during playEntrance to decide whether the discover-features button is shown.
     * playExit checks the button's actual visibility instead.
     */
    var discoverFeaturesVisible = false
    /**
     * When null, both member-since labels are hidden, their reveal steps are skipped and the exit
     * does not fade them.
     */
    var memberSince: String? = null
    val cardSpringAnimator: SpringAnimator
    val glowSpringAnimator: SpringAnimator
    /**
     * True only while the glow spring is running. It is set by startGlowPulse and cleared by
     * playExit and onHidden.
     */
    var glowStarted = false
    val shakeDetector: ShakeDetector

    companion object {}

    init {
        cardGradientView = rootView.findViewById(R.id.card_background_gradient_view)
        cardView = rootView.findViewById(R.id.card_view)
        memberSinceDateView = rootView.findViewById(R.id.member_since_date_text_view)
        thankYouTextView = rootView.findViewById(R.id.thank_you_text_view)
        memberSincePrefixView = rootView.findViewById(R.id.member_since_prefix_text_view)
        primaryBackgroundView = rootView.findViewById(R.id.background_primary_view)
        secondaryBackgroundView = rootView.findViewById(R.id.background_secondary_view)
        discoverFeaturesButton = rootView.findViewById(R.id.discover_features_button)
        cardCover = rootView.findViewById(R.id.card_cover)
        manageButton = rootView.findViewById(R.id.manage_purchase_button)
        bottomGuideline = rootView.findViewById(R.id.guideline_bottom)
        // The cover starts fully transparent and is brought in by playEntrance before the card
        // rises out of it.
        cardCover.alpha = 0.0f
        cardCover.elevation = activity.resources.getDimension(R.dimen.elevation_pro_background)
        val cardSpring = SpringAnimator(cardView, SpringProperty.TRANSLATION_Y)
        configureSpring(cardSpring, 50.0f, 0.85f, 4)
        cardSpringAnimator = cardSpring
        val glowSpring = SpringAnimator(cardView, SpringProperty.TRANSLATION_Y)
        // Drives the same view and property as the card spring. Its amplitude is set on each start
        // in startGlowPulse.
        configureSpring(glowSpring, 2.0f, 0.0f, 4)
        glowSpringAnimator = glowSpring
        shakeDetector = ShakeDetector(activity, cardView, hostContext)
        KeyEventRevenueUnwrapper.bindLayoutListener(bottomGuideline, LayoutCallback(7, this))
        // Kept transparent until near the end of the entrance sequence.
        manageButton.alpha = 0.0f
        manageButton.setOnClickListener(ClickListener(10, this))
        discoverFeaturesButton.setOnClickListener(ClickListener(11, activity))
        // Launched only after every view and animator above is assigned, so the coroutine can use
        // them all.
        scope.launch(block = EntranceCoroutine(this, null, 1))
    }

    override fun onUiEvent(event: UiEvent) {
        throw NotImplementedError("An operation is not implemented: not implemented")
    }

    override fun onFocusChanged(hasFocus: Boolean) {}

    override fun onStarted() {}

    override suspend fun onEnter() {
        shakeDetector.start()
        // The camera distance is scaled to the card width, so a card 1000 px wide gets 8000. This
        // runs on entry, when the width has been measured.
        cardView.cameraDistance = cardView.width * 8.0f
        super.onEnter()
    }

    override suspend fun playEntrance() {
        val host = hostContext as AnimatorHost
        val secondary = secondaryBackgroundView.animate()
            .alpha(1.0f).setInterpolator(Interpolators.ENTER).setDuration(300)
        // The primary background is hidden only after the secondary one has reached full opacity,
        // so no gap shows between them.
        awaitEnd(secondary)

        primaryBackgroundView.alpha = 0.0f
        awaitEnd(validate(cardCover, false))

        // Moves the card onto the cover's position: a cover at y 1200 and a card at y 400 give
        // 800. The spring then brings it back to 0.
        cardView.translationY = cardCover.getY() - cardView.getY()
        // The cover, labels and buttons are lifted to the card's elevation so they are not drawn
        // beneath it.
        val elevation = cardView.elevation
        cardCover.translationZ = elevation
        memberSincePrefixView.translationZ = elevation
        memberSinceDateView.translationZ = elevation
        thankYouTextView.translationZ = elevation
        manageButton.translationZ = elevation
        discoverFeaturesButton.translationZ = elevation
        cardView.visibility = View.VISIBLE
        val reveal = host.schedule(2, RevealAction(28))
        reveal.start(cardView)
        cardSpringAnimator.animateTo(0.0f)
        // Waits until the card has settled before starting the glow and the gradient.
        awaitSpring(cardSpringAnimator)

        startGlowPulse()
        // Integer division: the gradient starts from half the card height, rounded down
        val centerY = (cardView.height / 2).toFloat()
        val gradientView = cardGradientView
        // Half the diagonal of the gradient view: a 600×800 view gives hypot 1000, so the radius
        // is 500. The gradient grows from centerY to this value.
        val radius =
            kotlin.math.hypot(gradientView.height.toFloat(), gradientView.width.toFloat()) / 2.0f
        val gradientDrawable = GradientDrawable().apply {
            gradientType = GradientDrawable.RADIAL_GRADIENT
            // Transparent at the center, shading to the theme's secondary background color at the
            // edge.
            colors = intArrayOf(
                0,
                resolveColor(cardGradientView.context, R.attr.backgroundColorSecondary, null, 6)
            )
        }
        cardGradientView.background = gradientDrawable
        
        val animator = ValueAnimator.ofFloat(centerY, radius).apply {
            duration = 800
            interpolator = Easing.EASE_OUT
            addListener(EntranceListener(1, this@ProUnlockedView))
            addUpdateListener(
                GradientUpdateListener(
                    gradientDrawable,
                    this, 1
                )
            )
        }
        animator.start()

        val reveal2 = host.schedule(3, RevealAction(29))
        reveal2.start(cardView)
        // Each pause is skipped when the animation duration scale is 0, so a device with
        // animations disabled does not sit through waits for effects that finish instantly.
        if (ViewAnimations.durationScale != 0f) delay(400L)

        cardGradientView.animate()
            .setInterpolator(Interpolators.EXIT).alpha(0.0f).setDuration(800)

        if (ViewAnimations.durationScale != 0f) delay(200L)

        // One action object is restarted before each reveal that follows.
        val action = host.schedule(2, ViewAction(0))
        val showDiscoverFeatures = discoverFeaturesVisible
        discoverFeaturesButton.visibility = if (showDiscoverFeatures) View.VISIBLE else View.GONE

        val since = memberSince
        if (since == null) {
            memberSincePrefixView.visibility = View.GONE
            memberSinceDateView.visibility = View.GONE
        } else {
            memberSinceDateView.text = since
            if (ViewAnimations.durationScale != 0f) delay(200L)

            action.start(cardView)
            validate(memberSincePrefixView, false)
            if (ViewAnimations.durationScale != 0f) delay(200L)

            action.start(cardView)
            validate(memberSinceDateView, false)
        }
        if (ViewAnimations.durationScale != 0f) delay(200L)

        action.start(cardView)
        if (showDiscoverFeatures) {
            validate(discoverFeaturesButton, false)
        }
        if (ViewAnimations.durationScale != 0f) delay(200L)

        action.start(cardView)
        validate(manageButton, false)
        // The longest pause comes before the thank-you text appears last.
        if (ViewAnimations.durationScale != 0f) delay(1200L)

        action.start(cardView)
        val action2 = host.schedule(2, ViewAction(1))
        action2.start(cardView)
        validate(thankYouTextView, false)
    }

    override suspend fun playExit() {
        val host = hostContext as AnimatorHost

        // The glow spring runs only while glowStarted is true. Clearing the flag also lets
        // startGlowPulse restart it later.
        if (glowStarted) {
            glowStarted = false
            glowSpringAnimator.stop()
        }

        secondaryBackgroundView.animate()
            .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)

        primaryBackgroundView.animate()
            .alpha(1.0f).setInterpolator(Interpolators.ENTER).setDuration(300)

        val startY = cardView.translationY
        // Adds the current translation to the gap between cover and card. With translation 0, a
        // cover at 1200 and a card at 400, endY is 800.
        val endY = cardCover.getY() - cardView.getY() + startY
        val exitAction = host.schedule(2, ViewAction(2))
        exitAction.start(cardView)

        awaitEnd(cardView.animate().translationY(endY).setInterpolator(Interpolators.EXIT))
        // Hidden only after the slide has finished.
        cardView.visibility = View.GONE

        if (memberSince != null) {
            memberSincePrefixView.animate()
                .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)
            if (ViewAnimations.durationScale != 0f) delay(100L)

            memberSinceDateView.animate()
                .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)
            if (ViewAnimations.durationScale != 0f) delay(100L)
        }

        thankYouTextView.animate()
            .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        if (ViewAnimations.durationScale != 0f) delay(100L)

        // Tests real visibility, so a button hidden on entry is not animated here.
        if (discoverFeaturesButton.visibility == View.VISIBLE) {
            discoverFeaturesButton.animate()
                .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        }
        if (ViewAnimations.durationScale != 0f) delay(100L)

        manageButton.animate()
            .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)

        val anim = cardCover.animate()
            .alpha(0.0f).setInterpolator(Interpolators.EXIT).setDuration(250)
        // The cover fade is the final step, so the root view is removed only after it completes.
        awaitEnd(anim)

        container.removeView(rootView)
        IconResources.notifyDismissed(scope)
    }

    override fun onShown() {
        shakeDetector.start()
        startGlowPulse()
    }

    override fun onStopped() {}

    override fun onDestroyed() {}

    override fun onHidden() {
        val detector = shakeDetector
        // The running guard means a second hide does not unregister the listener or recycle the
        // tracker again. running is cleared first.
        if (detector.running) {
            detector.running = false
            detector.sensorManager.unregisterListener(detector)
            detector.tracker.recycle()
            detector.pulseAnimator.cancel()
            detector.colorAnimator.cancel()
        }

        if (glowStarted) {
            glowStarted = false
            glowSpringAnimator.stop()
        }

        // Cancels any vibration still in progress. The safe call skips this when no vibrator is
        // available.
        hostContext.vibrator?.cancel()
    }

    /**
     * Does nothing if the glow is already running or animations are disabled. The amplitude is 20
     * dp in pixels: a density of 2.75 gives 55.
     */
    fun startGlowPulse() {
        if (glowStarted) return
        if (ViewAnimations.durationScale == 0f) return
        glowStarted = true
        val amplitude = activity.resources.displayMetrics.density * 20.0f
        glowSpringAnimator.amplitude = amplitude
        glowSpringAnimator.animateTo(0.0f)
    }

    /**
     * Returns the earliest purchase timestamp. It is null when loading fails or there are no
     * purchases.
     */
    private suspend fun loadMinTimestamp(): Long? {
        val purchases = purchaseRepository.loadPurchases().getOrNull()
        return purchases?.minByOrNull { p -> p.timestamp }?.timestamp
    }
}
