package app.audio;

import android.view.View;

/**
 * Click actions of the Pro screens, chosen by kind: 0 learn more about Play services, 10 manage the purchase in the
 * store, 11 discover the features (back to the launcher), 12 resubscribe.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Kinds 10 and 11 expect different owners, so they are handled before the cast to
        // BaseOfferView.
        if (kind == 10) {
            // For kind 10 the owner must be a ProUnlockedView.
            android.app.Activity activity = ((ProUnlockedView) owner).getActivity();
            // The market: scheme opens the Play Store page of this app's own package.
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + activity.getPackageName())));
            return;
        }
        if (kind == 11) {
            ((android.app.Activity) owner).finish();
            return;
        }
        BaseOfferView card = (BaseOfferView) owner;
        switch (kind) {
            case 0:
                card.callbacks.learnMore(card.context);
                return;
            // Every other kind, 12 included, starts a purchase.
            default:
                OfferPrices prices = card.dataSource.prices();
                // When the prices are not loaded, or have no downstream price, the click does
                // nothing.
                if (prices != null && prices.downstream != null) {
                    card.callbacks.purchase(card.context, prices.downstream);
                }
                return;
        }
    }
}
