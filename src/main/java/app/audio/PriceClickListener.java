package app.audio;

import android.view.View;
import android.widget.TextView;

/** A tap on a price of the offer card: starts buying that product. */
public final class PriceClickListener implements View.OnClickListener {
    public final BaseOfferView card;
    public final TextView priceView;
    public final CursorPosition price;
    public final int kind;

    public PriceClickListener(BaseOfferView card, TextView priceView, CursorPosition price, int kind) {
        this.card = card;
        this.priceView = priceView;
        this.price = price;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The product bought is the one given at construction. The tapped view, priceView and kind
        // play no part.
        card.callbacks.purchase(card.context, price);
    }
}
