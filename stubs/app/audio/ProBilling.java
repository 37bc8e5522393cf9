package app.audio;

/**
 * Stands in for Google Play Billing: answers whether the Pro purchase was made. No store is asked; the answer is
 * "not purchased" unless a test sets it.
 */
public final class ProBilling {
    private static boolean purchased = false;

    private ProBilling() {
    }

    public static boolean isProPurchased() {
        return purchased;
    }

    /** For tests only: the answer the stand-in gives from now on. */
    public static void setProPurchasedForTest(boolean value) {
        purchased = value;
    }
}
