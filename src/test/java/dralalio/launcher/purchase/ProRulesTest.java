package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuffColorFilter;
import android.view.View;
import android.widget.TextView;

import app.audio.BillingTerm;
import app.audio.ColorFilterMapper;
import app.audio.ColorHolder;
import app.audio.CursorPosition;
import app.audio.FrameInfo;
import app.audio.OfferProduct;
import app.audio.PathNode;
import app.audio.PriceKey;
import app.audio.PurchaseStateView;
import app.audio.ValueCallback;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rules the Pro jobs rest on: the cancelled-subscription card, the animation tint, price keys and positions. */
@RunWith(RobolectricTestRunner.class)
public class ProRulesTest {
    @Test
    public void cancelledSubscriptionCardShowsResubscribeWithItsFootnoteAndNoBadgeOrPrice() {
        PurchaseProActivity page = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // The last argument selects the layout: 3 is the cancelled-subscription card and 2 is the
        // product layout.
        PurchaseStateView card = new PurchaseStateView(page.offerController.viewContext, page.offerController,
                page.offerController.callbacks, 3);
        card.bindViews();
        assertEquals(page.getString(R.string.purchase_sub_cancelled_explanation), card.messageView.getText().toString());
        // The asterisk ties the button to the footnote, which starts with "* ".
        assertEquals("Resubscribe*", card.actionView.getText().toString());
        assertEquals("€7.99 / year", card.termView.getText().toString());
        assertEquals("* " + page.getString(R.string.purchase_sub_resubscribe_explanation), card.footerView.getText().toString());
        assertEquals(View.GONE, card.badgeView.getVisibility());
        assertEquals(View.GONE, card.priceView.getVisibility());
        assertEquals(View.GONE, card.productView.getVisibility());

        // The product layout (2) shows the one-time price alone, and clears the views the other layout showed.
        PurchaseStateView product = new PurchaseStateView(page.offerController.viewContext, page.offerController,
                page.offerController.callbacks, 2);
        product.bindViews();
        assertEquals("€19.99 once", ((TextView) page.findViewById(R.id.offer_product)).getText().toString());
        // These are the first card's views. Both cards bind the page's same views, so binding
        // layout 2 hides what layout 3 showed.
        assertEquals(View.GONE, card.termView.getVisibility());
        assertEquals(View.GONE, card.footerView.getVisibility());
    }

    @Test
    public void colorFilterMapperTintsWithTheColourAndScalesPercentages() {
        // Mode 1 turns the held colour into a SRC_ATOP tint with exactly that colour.
        PorterDuffColorFilter filter = (PorterDuffColorFilter) new ColorFilterMapper(1, new ColorHolder(0xFF336699))
                .apply(new FrameInfo(0f));
        assertEquals(new PorterDuffColorFilter(0xFF336699, android.graphics.PorterDuff.Mode.SRC_ATOP), filter);
        ValueCallback forty = new ValueCallback(0) {
            @Override public Object apply(FrameInfo frameInfo) { return 40f; }
        };
        // Mode 0 scales a percentage to the 0–255 range: 40 × 2.55 = 102.
        assertEquals(102f, (Float) new ColorFilterMapper(0, forty).apply(new FrameInfo(0f)), 0.001f);
        ValueCallback none = new ValueCallback(0) {
            @Override public Object apply(FrameInfo frameInfo) { return null; }
        };
        // A null value stays null instead of failing.
        assertNull(new ColorFilterMapper(0, none).apply(new FrameInfo(0f)));
    }

    @Test
    public void priceKeysAndPositionsCompareByAllTheirParts() {
        OfferProduct pro = new OfferProduct("pro_yearly");
        // Keys compare by value: a separately built OfferProduct with the same ID counts as equal.
        assertEquals(new PriceKey(pro, BillingTerm.YEARLY, "a"), new PriceKey(new OfferProduct("pro_yearly"), BillingTerm.YEARLY, "a"));
        // A null third part is allowed and still gives a stable hash.
        assertEquals(new PriceKey(pro, BillingTerm.YEARLY, null).hashCode(), new PriceKey(pro, BillingTerm.YEARLY, null).hashCode());
        assertNotEquals(new PriceKey(pro, BillingTerm.YEARLY, "a"), new PriceKey(pro, BillingTerm.ONE_TIME, "a"));

        PathNode price = new PathNode(pro, BillingTerm.YEARLY, "€7.99");
        PathNode was = new PathNode(pro, BillingTerm.YEARLY, "€9.99");
        assertEquals(new CursorPosition(price, null), new CursorPosition(price, null));
        assertFalse(new CursorPosition(price, null).equals(new CursorPosition(price, was)));
        // toString labels the first node cu and the second up, each shown by its price text.
        assertEquals("Pos(cu=€7.99, up=€9.99)", new CursorPosition(price, was).toString());
        assertTrue(new CursorPosition(price, was).hashCode() == new CursorPosition(price, was).hashCode());
    }
}
