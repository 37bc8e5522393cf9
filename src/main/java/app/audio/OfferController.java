package app.audio;

import java.util.Map;

/**
 * Loads the Pro offer from billing and shows it on the offer card: the prices, or the card's error layout when
 * billing is unavailable (variant 0) or the prices fail to load (variant 1). A tap on the error retries the load.
 */
public final class OfferController implements OfferDataSource {
    public final OfferViewContext viewContext;
    public final OfferCallbacks callbacks;
    public final RetryOwner retryOwner;
    public OfferPrices prices;
    public PurchaseStateView view;

    public OfferController(OfferViewContext viewContext, OfferCallbacks callbacks, RetryOwner retryOwner) {
        this.viewContext = viewContext;
        this.callbacks = callbacks;
        this.retryOwner = retryOwner;
        // Set in the constructor, so retries can reach this controller before any load runs.
        retryOwner.host = new OfferPresenterHost(this);
    }

    @Override
    public OfferPrices prices() {
        return prices;
    }

    /** Asks billing for the prices and shows the card for the answer. */
    public void loadOffer() {
        // Cleared first, so a failed reload shows no earlier prices.
        prices = null;
        int variant;
        if (!ProBilling.isBillingAvailable()) {
            variant = 0;
        } else {
            Map<String, String> found = ProBilling.queryProductPrices();
            if (found == null) {
                variant = 1;
            } else {
                prices = new OfferPrices(price(found, ProBilling.PRODUCT_LIFETIME, BillingTerm.ONE_TIME),
                        price(found, ProBilling.PRODUCT_YEARLY, BillingTerm.YEARLY));
                // Variant 4 shows the prices; either is null when billing returned no price for
                // that product.
                variant = 4;
            }
        }
        view = new PurchaseStateView(viewContext, this, callbacks, variant);
        refreshOffer();
    }

    /** Shows the loaded offer again. */
    public void refreshOffer() {
        // Needs loadOffer first: view is null until then.
        view.bindViews();
        // Only the load failure retries on tap; unavailable billing gets no listener.
        if (view.variant == 1) {
            // Posted, not run directly, so the reload starts after the click has been handled.
            view.messageView.setOnClickListener(v -> v.post(new RetryRunnable(retryOwner, 0)));
        }
    }

    private static CursorPosition price(Map<String, String> found, String productId, BillingTerm term) {
        String text = found.get(productId);
        return text == null ? null : new CursorPosition(new PathNode(new OfferProduct(productId), term, text), null);
    }
}
