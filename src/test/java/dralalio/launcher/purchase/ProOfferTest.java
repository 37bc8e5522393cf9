package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.audio.ClickActionHandler;
import app.audio.FreeTrialPeriod;
import app.audio.HomePage;
import app.audio.ProBilling;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The Pro page as the home menu's Pro promotion opens it: the offer card with billing's prices, its errors and retry. */
@RunWith(RobolectricTestRunner.class)
public class ProOfferTest {
    /**
     * ProBilling's test switches are static and outlive the test. This puts them back to unpaid,
     * billing available and prices loading.
     */
    @After
    public void resetBilling() {
        ProBilling.setProPurchasedForTest(false);
        ProBilling.setBillingAvailableForTest(true);
        ProBilling.setPriceLoadFailsForTest(false);
    }

    private static PurchaseProActivity openFromHome() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.pro_promotion).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PurchaseProActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the exact intent that home started, so whatever the promotion put
        // in it reaches the page.
        return Robolectric.buildActivity(PurchaseProActivity.class, next).setup().get();
    }

    private static TextView text(PurchaseProActivity page, int id) {
        return page.findViewById(id);
    }

    @Test
    public void offerCardShowsBillingPricesWhileUnpaid() {
        PurchaseProActivity page = openFromHome();
        TextView action = text(page, R.id.offer_action);
        TextView term = text(page, R.id.offer_term);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("€19.99 once", action.getText().toString());
        assertEquals("€7.99 / year", term.getText().toString());
        assertEquals("From €7.99", text(page, R.id.offer_price).getText().toString());
        assertEquals(View.GONE, text(page, R.id.offer_message).getVisibility());

        // Billing cannot start a purchase: the check stays in force and nothing is bought.
        action.performClick();
        assertTrue(!ProBilling.isProPurchased());
    }

    @Test
    public void unavailableBillingShowsPlayServicesErrorWithLearnMore() {
        ProBilling.setBillingAvailableForTest(false);
        PurchaseProActivity page = openFromHome();
        // With billing unavailable, the action button links to the store and the term and price
        // lines are hidden.
        assertEquals(page.getString(R.string.error_no_play_services), text(page, R.id.offer_message).getText().toString());
        assertEquals(View.GONE, text(page, R.id.offer_term).getVisibility());
        assertEquals(View.GONE, text(page, R.id.offer_price).getVisibility());
        text(page, R.id.offer_action).performClick();
        Intent store = shadowOf(page).getNextStartedActivity();
        // com.google.android.gms is the package of Google Play services.
        assertEquals(Uri.parse("market://details?id=com.google.android.gms"), store.getData());
    }

    @Test
    public void failedPriceLoadShowsErrorAndRetryLoadsTheOfferAgain() {
        ProBilling.setPriceLoadFailsForTest(true);
        PurchaseProActivity page = openFromHome();
        TextView message = text(page, R.id.offer_message);
        assertEquals(page.getString(R.string.purchase_error_loading_prices), message.getText().toString());
        assertEquals(View.GONE, text(page, R.id.offer_action).getVisibility());

        // Loading is allowed again before the click, so the retry succeeds.
        ProBilling.setPriceLoadFailsForTest(false);
        message.performClick();
        // The reload completes on the main looper, so it has to be idled before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, message.getVisibility());
        assertEquals("€19.99 once", text(page, R.id.offer_action).getText().toString());
    }

    @Test
    public void homeMenuUpdateDialogOpensTheStoreThroughTheControllerTask() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomePage page = new HomePage(home);
        // The int selects the action: 0 shows the update dialog, 1 opens the store and 2
        // dismisses.
        new ClickActionHandler(page, 0).invoke(null, null);
        AppCompatDialog dialog = (AppCompatDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(home.getString(R.string.update_dialog_title),
                ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());

        new ClickActionHandler(page, 1).invoke(null, null);
        // The store is opened by work posted to the main looper, so no activity starts until the
        // looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        // The link points at this app's own store page, built from its package name.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()), store.getData());

        // Dismiss closes the menu's open dialog.
        new ClickActionHandler(page, 2).invoke(null, home.findViewById(R.id.pro_promotion));
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void freeTrialRejectsZeroAndNegativeDays() {
        // A valid count is kept exactly as given.
        assertEquals(7, new FreeTrialPeriod(7).days);
        // Zero and negative counts each have their own message.
        assertEquals("A free trial must last at least 1 day",
                assertThrows(IllegalArgumentException.class, () -> new FreeTrialPeriod(0)).getMessage());
        assertEquals("A free trial can't last negative days",
                assertThrows(IllegalArgumentException.class, () -> new FreeTrialPeriod(-3)).getMessage());
    }
}
