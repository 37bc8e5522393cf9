package app.audio;

import android.content.Context;
import android.view.View;

/** Where an offer card is shown: the screen's context, the card's root view and the screen's UI host. */
public final class OfferViewContext {
    /**
     * All three are fixed at construction; the card reads context, root and formatter from here.
     */
    public final Context context;
    public final View root;
    public final PriceFormatter priceFormatter;

    public OfferViewContext(Context context, View root, PriceFormatter priceFormatter) {
        this.context = context;
        this.root = root;
        this.priceFormatter = priceFormatter;
    }
}
