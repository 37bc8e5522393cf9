/*
 * Offer view whose integer variant picks the state it shows. Variant 0 shows a missing Play
 * services message with a learn-more action. Variant 1 shows a price loading error. Variant 2
 * shows the upstream price on the product view. Variant 3 shows a cancelled subscription with a
 * resubscribe action, the downstream price as a term, and a matching footer note. Any other
 * variant shows the upstream price on the action view and the downstream price on the term view.
 * bindViews, appendFooter, shouldShowBadge and shouldShowPrice all branch on the same variant.
 */
package app.audio;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

public final class PurchaseStateView
  extends BaseOfferView
{
  /**
   * Only the values 0 to 3 have their own branches. Any other value falls to the default two-price
   * layout in bindViews and to the base behaviour elsewhere.
   */
  public final int variant;
  
  public PurchaseStateView(OfferViewContext viewContext, OfferDataSource offerDataSource, OfferCallbacks callbacks, int variant)
  {
    super(viewContext, offerDataSource, callbacks);
    this.variant = variant;
  }
  
  @Override
  public void appendFooter(SpannableStringBuilder builder)
  {
    switch (variant)
    {
    // The leading asterisk here matches the trailing asterisk that bindViews puts on the
    // resubscribe button for this same variant.
    case 3: 
      builder.append(context.getString(R.string.asterisk_at_the_beginning, new Object[] { context.getString(R.string.purchase_sub_resubscribe_explanation) }));
      return;
    default: 
      return;
    }
  }
  
  @Override
  public final void bindViews()
  {
    int currentVariant = variant;
    Context ctx = context;
    TextView termTextView = termView;
    PriceFormatter formatter = priceFormatter;
    TextView messageTextView = messageView;
    TextView actionTextView = actionView;
    OfferDataSource source = dataSource;
    OfferPrices prices;
    CursorPosition upstreamPrice;
    CursorPosition downstreamPrice;
    // Every branch calls super.bindViews() first, so the changes each variant makes to visibility,
    // text and listeners are applied after the base binding.
    switch (currentVariant)
    {
    case 0: 
      super.bindViews();
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(R.string.error_no_play_services);
      actionTextView.setVisibility(View.VISIBLE);
      actionTextView.setText(ctx.getString(R.string.button_learn_more));
      actionTextView.setOnClickListener(new ClickListener(0, this));
      return;
    case 1: 
      super.bindViews();
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(R.string.purchase_error_loading_prices);
      return;
    case 2: 
      super.bindViews();
      prices = source.prices();
      // If the data source has no prices yet, or no upstream price, the product view is left as
      // the base binding set it.
      if (prices != null) {
        upstreamPrice = prices.upstream;
      } else {
        upstreamPrice = null;
      }
      if (upstreamPrice != null)
      {
        TextView productTextView = productView;
        productTextView.setVisibility(View.VISIBLE);
        KeyEventRevenueUnwrapper.apply(productTextView, formatter);
        productTextView.setText(formatTerm(upstreamPrice, null));
        // The trailing number passed to PriceClickListener differs for each view: 3 here, and 0
        // and 1 in the default branch.
        productTextView.setOnClickListener(new PriceClickListener(this, productTextView, upstreamPrice, 3));
      }
      return;
    case 3: 
      super.bindViews();
      messageTextView.setVisibility(View.VISIBLE);
      messageTextView.setText(R.string.purchase_sub_cancelled_explanation);
      actionTextView.setVisibility(View.VISIBLE);
      // The resubscribe label is wrapped with a trailing asterisk that refers to the footer note
      // added by appendFooter.
      actionTextView.setText(ctx.getString(R.string.asterisk_at_the_end, new Object[] { ctx.getString(R.string.sub_button_resubscribe) }));
      actionTextView.setOnClickListener(new ClickListener(12, this));
      prices = source.prices();
      if (prices != null) {
        downstreamPrice = prices.downstream;
      } else {
        downstreamPrice = null;
      }
      if (downstreamPrice != null)
      {
        termTextView.setVisibility(View.VISIBLE);
        termTextView.setText(formatTerm(downstreamPrice, null));
        termTextView.setOnClickListener(new TermClickListener(6, downstreamPrice, this));
      }
      return;
    default: 
      super.bindViews();
      // The two prices are checked on their own. For example, prices with an upstream value but a
      // null downstream value make only the action view visible.
      prices = source.prices();
      if (prices != null) {
        upstreamPrice = prices.upstream;
      } else {
        upstreamPrice = null;
      }
      if (upstreamPrice != null)
      {
        actionTextView.setVisibility(View.VISIBLE);
        KeyEventRevenueUnwrapper.apply(actionTextView, formatter);
        actionTextView.setText(formatTerm(upstreamPrice, null));
        actionTextView.setOnClickListener(new PriceClickListener(this, actionTextView, upstreamPrice, 0));
      }
      if (prices != null) {
        downstreamPrice = prices.downstream;
      } else {
        downstreamPrice = null;
      }
      if (downstreamPrice != null)
      {
        termTextView.setVisibility(View.VISIBLE);
        KeyEventRevenueUnwrapper.apply(termTextView, formatter);
        termTextView.setText(formatTerm(downstreamPrice, null));
        termTextView.setOnClickListener(new PriceClickListener(this, termTextView, downstreamPrice, 1));
      }
      return;
    }
  }
  
  @Override
  public boolean shouldShowBadge()
  {
    switch (variant)
    {
    // A cancelled subscription hides the badge whatever the base class would decide.
    case 3: 
      return false;
    default: 
      return super.shouldShowBadge();
    }
  }
  
  @Override
  public boolean shouldShowPrice()
  {
    switch (variant)
    {
    // In the same cancelled state the price is also hidden, and every other variant defers to the
    // base class.
    case 3: 
      return false;
    default: 
      return super.shouldShowPrice();
    }
  }
}
