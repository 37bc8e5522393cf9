package dralalio.launcher.purchase.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.audio.AnimatorHost
import app.audio.ConfettiOverlayEffect
import app.audio.LauncherHost
import app.audio.OfferCallbacks
import app.audio.OfferController
import app.audio.OfferViewContext
import app.audio.PriceFormatter
import app.audio.ProBilling
import app.audio.ProUnlockedView
import app.audio.PurchaseRepository
import app.audio.RetryOwner
import app.audio.StyleErrorHandler
import b.PricingOverviewLoader
import b.PricingService
import dralalio.launcher.R
import dralalio.launcher.backend.purchase.stripe.model.PricingOverview
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/**
 * The Pro page: the Pro offer card with billing's prices and the pricing overview while Pro is not bought; once it
 * is, the "Pro unlocked" page under a confetti overlay.
 */
class PurchaseProActivity : AppCompatActivity(), PriceFormatter, AnimatorHost {
    companion object {
        /** Where the page was opened from (a number the promotion passes). */
        const val EXTRA_SOURCE = "source"
    }

    /**
     * Runs on the main thread and is cancelled in onDestroy. That also stops a pending overview
     * fetch, or an exit animation that has not reached finish().
     */
    val scope = MainScope()
    lateinit var contentFrame: FrameLayout
    lateinit var offerController: OfferController
    var unlockedView: ProUnlockedView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.purchase_activity)
        contentFrame = findViewById(R.id.purchase_container)
        val card = findViewById<View>(R.id.offer_card)
        // When Pro is already bought, only the hidden card and the confetti are set up.
        // offerController stays uninitialised on this path, so nothing after the return may touch
        // it.
        if (ProBilling.isProPurchased()) {
            card.visibility = View.GONE
            scope.launch { ConfettiOverlayEffect(true, LauncherHost(this@PurchaseProActivity), 0, "unlocked").play() }
            return
        }
        offerController = OfferController(OfferViewContext(this, card, this),
            KoinJavaComponent.get(OfferCallbacks::class.java), KoinJavaComponent.get(RetryOwner::class.java))
        offerController.loadOffer()
        loadPricingOverview()
    }

    /** Fetches the pricing overview from the pricing server and shows it under the offer; a failed fetch shows nothing. */
    private fun loadPricingOverview() {
        val service = PricingService(this, KoinJavaComponent.get(SharedPreferences::class.java))
        val view = findViewById<TextView>(R.id.pricing_overview)
        scope.launch {
            // Any failure, including a result that is not a PricingOverview, is only logged. The
            // view then keeps the visibility the layout gave it.
            val overview = try {
                PricingOverviewLoader(service)() as PricingOverview
            } catch (e: Exception) {
                Log.w("PurchaseProActivity", "The pricing overview could not be loaded", e)
                return@launch
            }
            // The prices are listed as "key value" pairs joined by ", ". For example, entries
            // month→2.99 and year→19.99 give "month 2.99, year 19.99".
            view.text = getString(R.string.pricing_overview, overview.currency,
                overview.prices.entries.joinToString(", ") { it.key + " " + it.value })
            view.visibility = View.VISIBLE
        }
    }

    /** Shows the "Pro unlocked" page (once) and plays its entrance; back plays its exit, then closes the screen. */
    fun showUnlocked(): ProUnlockedView = unlockedView
        ?: ProUnlockedView(this, object : StyleErrorHandler {}, PurchaseRepository(), this).also { page ->
            unlockedView = page
            // The callback is added only when the page is first made, because later calls return
            // the kept page.
            onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback is disabled at once, so a second back press during the exit
                    // animation does not start the exit again.
                    isEnabled = false
                    scope.launch {
                        page.playExit()
                        // finish() runs only once playExit returns. If the scope is cancelled
                        // first, this does not finish the screen.
                        finish()
                    }
                }
            })
        }

    /**
     * Null when the system has no vibrator service to give.
     */
    override fun getVibrator(): Vibrator? = getSystemService(Vibrator::class.java)

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
