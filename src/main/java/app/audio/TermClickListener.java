package app.audio;

import android.view.View;

/** A tap on the term price of the offer card: starts buying that product. */
public final class TermClickListener implements View.OnClickListener {
    public final int kind;
    public final CursorPosition price;
    public final BaseOfferView card;

    public TermClickListener(int kind, CursorPosition price, BaseOfferView card) {
        this.kind = kind;
        this.price = price;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // Each tap starts a purchase of price; repeated taps each call purchase again.
        card.callbacks.purchase(card.context, price);
    }
}
