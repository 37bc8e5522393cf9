package app.audio;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Google Play Billing: answers whether the Pro purchase was made. No store is asked; the answer is
 * "not purchased" unless a test sets it. Billing is available and reports two fixed product prices, unless a test
 * says it is unavailable or that the price load fails; a purchase can never be started here.
 */
public final class ProBilling {
    /** The one-time Pro purchase. */
    public static final String PRODUCT_LIFETIME = "pro_lifetime";
    /** The yearly Pro subscription. */
    public static final String PRODUCT_YEARLY = "pro_yearly";

    private static boolean purchased = false;
    private static long purchaseTime = 0L;
    private static boolean available = true;
    private static boolean pricesFail = false;

    private ProBilling() {
    }

    public static boolean isProPurchased() {
        return purchased;
    }

    /** For tests only: the answer the stand-in gives from now on. */
    public static void setProPurchasedForTest(boolean value) {
        purchased = value;
        purchaseTime = value ? System.currentTimeMillis() : 0L;
    }

    /** When the Pro purchase was made (milliseconds since the epoch), 0 without one. */
    public static long purchaseTimeMillis() {
        return purchaseTime;
    }

    /** Whether the store's billing service can be reached. */
    public static boolean isBillingAvailable() {
        return available;
    }

    /** The price text of each Pro product by product id, or null when the load fails. */
    public static Map<String, String> queryProductPrices() {
        if (pricesFail) {
            return null;
        }
        // These are fixed euro texts; Play Billing gives the price in each user's own store
        // currency.
        Map<String, String> prices = new LinkedHashMap<>();
        prices.put(PRODUCT_LIFETIME, "€19.99");
        prices.put(PRODUCT_YEARLY, "€7.99");
        return prices;
    }

    /** Starts the store's purchase flow; the stand-in cannot, and answers false. */
    public static boolean launchPurchase(String productId) {
        return false;
    }

    /** For tests only: whether billing can be reached from now on. */
    public static void setBillingAvailableForTest(boolean value) {
        available = value;
    }

    /** For tests only: whether the price load fails from now on. */
    public static void setPriceLoadFailsForTest(boolean value) {
        pricesFail = value;
    }
}
