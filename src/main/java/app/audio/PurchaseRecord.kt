package app.audio

/** A purchase made in the store: its order id, token, time and product. */
class PurchaseRecord(
        @JvmField val orderId: String?,
        @JvmField val purchaseToken: String,
        @JvmField val purchaseTime: Long,
        @JvmField val productId: String) {
    /** The purchase time, as the Pro page names it. */
    val timestamp: Long
        get() = purchaseTime
}
