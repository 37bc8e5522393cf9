package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.audio.ProBilling;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The Pro page after a purchase (set by the test): the "Pro unlocked" page's entrance and exit under the confetti. */
@RunWith(RobolectricTestRunner.class)
public class ProUnlockedTest {
    /**
     * The purchased switch is static, so it is reset here to keep later tests unpaid.
     */
    @After
    public void unpay() {
        ProBilling.setProPurchasedForTest(false);
    }

    private static void runUntil(BooleanSupplier done) {
        // This runs at most 200 × 100 ms = 20 s of looper time. idleFor advances Robolectric's
        // clock, so animations progress without real waiting.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // This fails if the condition never held within that time.
        assertTrue(done.getAsBoolean());
    }

    private static LottieAnimationView confetti(FrameLayout frame) {
        // Only direct children are searched. The result is null once the confetti has been
        // removed.
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof LottieAnimationView) {
                return (LottieAnimationView) frame.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void purchasedProShowsTheUnlockedPageUnderConfettiThenItsExit() {
        ProBilling.setProPurchasedForTest(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.pro_promotion).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        // Only create() runs here, so the page can be checked before it starts; start, resume and
        // visible follow later.
        ActivityController<PurchaseProActivity> controller = Robolectric.buildActivity(PurchaseProActivity.class, next).create();
        PurchaseProActivity page = controller.get();
        FrameLayout frame = page.contentFrame;
        // With Pro bought, the offer card is hidden from the start.
        assertEquals(View.GONE, page.findViewById(R.id.offer_card).getVisibility());
        // The confetti comes first and waits there for the screen to start.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(confetti(frame));
        // The unlocked page is not built until the screen starts.
        assertNull(page.getUnlockedView());
        controller.start().resume().visible();

        // The entrance: the confetti fades in, the card springs out of its cover, the texts fade in, then the
        // confetti fades out and goes.
        runUntil(() -> page.getUnlockedView() != null && page.getUnlockedView().getEntered().isCompleted()
                && confetti(frame) == null);
        View card = page.findViewById(R.id.card_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1f, page.findViewById(R.id.thank_you_text_view).getAlpha(), 0f);
        assertEquals(1f, page.findViewById(R.id.manage_purchase_button).getAlpha(), 0f);
        // With no member-since date, both of its lines are left out.
        assertEquals(View.GONE, page.findViewById(R.id.member_since_date_text_view).getVisibility());

        // Back plays the exit: the card slides back into its cover, the page is removed and the screen closes.
        page.getOnBackPressedDispatcher().onBackPressed();
        // The exit ends by finishing the screen.
        runUntil(page::isFinishing);
        // The card object survives its removal: it is hidden, and the lookup below shows it is no
        // longer on the page.
        assertEquals(View.GONE, card.getVisibility());
        assertNull(page.findViewById(R.id.card_view));
    }

    @Test
    public void unpaidProShowsTheOfferAndNoUnlockedPage() {
        PurchaseProActivity page = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        // This gives delayed work three seconds of looper time, so a late confetti or unlocked
        // page would show up in these checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.offer_card).getVisibility());
        assertNull(page.findViewById(R.id.card_view));
        assertNull(confetti(page.contentFrame));
        assertFalse(page.isFinishing());
    }
}
