package app.audio

import kotlinx.coroutines.CoroutineScope

/**
 * The Pro purchase state as the billing service (ProBilling) gives it. [forcePremium] is a plain flag that no
 * purchase check reads, so the check stays in force; the test purchase, purchase flags and trial are the
 * billing service's and can't be changed here.
 */
class PurchaseState(val scope: CoroutineScope) {
    var forcePremium = false
    /**
     * Read once when the state is made; after that it changes only through refresh.
     */
    var purchased = ProBilling.isProPurchased()
        private set

    /** Reads the purchase again from the billing service. */
    fun refresh() {
        purchased = ProBilling.isProPurchased()
    }

    /** The billing service has no test purchase here: it stays off. */
    fun toggleTestPurchase(): Boolean = false

    /** The billing service's purchase flags can't be changed here: null. */
    fun togglePurchaseFlags(): Boolean? = null

    /** The billing service has no trial here: it stays off. */
    fun toggleTrial(): Boolean = false

    /**
     * Both only re-read the purchase from the billing service; nothing is reset or restored there.
     */
    suspend fun resetPurchases() = refresh()

    suspend fun restorePurchases() = refresh()
}
