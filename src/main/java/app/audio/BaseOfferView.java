package app.audio;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The Pro offer card: its views and the rules that every layout of the card shares. */
public abstract class BaseOfferView {
    public final Context context;
    public final View root;
    public final TextView badgeView;
    public final TextView priceView;
    public final TextView messageView;
    public final TextView actionView;
    public final TextView productView;
    public final TextView termView;
    public final TextView footerView;
    public final PriceFormatter priceFormatter;
    public final OfferDataSource dataSource;
    public final OfferCallbacks callbacks;

    public BaseOfferView(OfferViewContext viewContext, OfferDataSource dataSource, OfferCallbacks callbacks) {
        this.context = viewContext.context;
        this.root = viewContext.root;
        this.priceFormatter = viewContext.priceFormatter;
        this.dataSource = dataSource;
        this.callbacks = callbacks;
        // The layout must hold all seven ids; a missing one leaves null, and bindViews then fails
        // on it.
        badgeView = root.findViewById(R.id.offer_badge);
        priceView = root.findViewById(R.id.offer_price);
        messageView = root.findViewById(R.id.offer_message);
        actionView = root.findViewById(R.id.offer_action);
        productView = root.findViewById(R.id.offer_product);
        termView = root.findViewById(R.id.offer_term);
        footerView = root.findViewById(R.id.offer_footer);
    }

    /** Hides every view of the card and clears its clicks, then shows the badge, the price and the footer that apply. */
    public void bindViews() {
        // The badge, price and footer are left out of the loop because each is set below on every
        // bind.
        for (TextView view : new TextView[] { messageView, actionView, productView, termView }) {
            view.setVisibility(View.GONE);
            view.setText(null);
            view.setOnClickListener(null);
            // Must come after clearing the listener. setOnClickListener makes the view clickable
            // even when given null.
            view.setClickable(false);
        }
        badgeView.setVisibility(shouldShowBadge() ? View.VISIBLE : View.GONE);
        OfferPrices prices = dataSource.prices();
        // The downstream price wins and the upstream one is the fallback. With neither, or no
        // prices at all, the price is hidden.
        CursorPosition lowest = prices == null ? null : prices.downstream != null ? prices.downstream : prices.upstream;
        if (shouldShowPrice() && lowest != null) {
            priceView.setVisibility(View.VISIBLE);
            // Shows only the current price, with no term or discount.
            priceView.setText(context.getString(R.string.pro_price_from, lowest.current.formattedPrice));
        } else {
            priceView.setVisibility(View.GONE);
        }
        SpannableStringBuilder footer = new SpannableStringBuilder();
        // Subclasses add their footnote. An empty footer hides the view, so a card without one
        // leaves no gap.
        appendFooter(footer);
        footerView.setText(footer);
        footerView.setVisibility(footer.length() == 0 ? View.GONE : View.VISIBLE);
    }

    /** Adds the card's footnote, if it has one. */
    public void appendFooter(SpannableStringBuilder builder) {
    }

    /** The Pro badge shows while the card offers something. */
    public boolean shouldShowBadge() {
        // Subclasses override to hide it.
        return true;
    }

    /** The starting price shows when billing reported prices. */
    public boolean shouldShowPrice() {
        // Asks the data source again; prices can appear after the card was first bound.
        return dataSource.prices() != null;
    }

    /** The price text with its term, e.g. "€4.99 / year"; a price before a discount follows in brackets. */
    public CharSequence formatTerm(CursorPosition price, CharSequence prefix) {
        PathNode node = price.current;
        // Only YEARLY gets the yearly text; every other term, null included, gets the one-time
        // text.
        String text = context.getString(node.term == BillingTerm.YEARLY ? R.string.pro_price_yearly : R.string.pro_price_one_time,
                node.formattedPrice);
        // upstream holds the price before the discount, which follows the current one.
        if (price.upstream != null) {
            text = context.getString(R.string.pro_price_discounted, text, price.upstream.formattedPrice);
        }
        // The prefix is joined with one space, as in "From €4.99 / year".
        return prefix == null ? text : prefix + " " + text;
    }
}
