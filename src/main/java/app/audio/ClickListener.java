package app.audio;

import android.view.View;

/** Click actions of the Pro screens, chosen by kind: 0 learn more about Play services, 12 resubscribe. */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;

    public ClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        BaseOfferView card = (BaseOfferView) owner;
        switch (kind) {
            case 0:
                card.callbacks.learnMore(card.context);
                return;
            default:
                OfferPrices prices = card.dataSource.prices();
                if (prices != null && prices.downstream != null) {
                    card.callbacks.purchase(card.context, prices.downstream);
                }
                return;
        }
    }
}
