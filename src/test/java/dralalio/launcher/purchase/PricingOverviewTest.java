package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import b.PricingServer;
import b.PricingService;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import java.util.Locale;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Pro page's pricing overview, fetched from the stand-in pricing server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class PricingOverviewTest {
    /**
     * The default locale is process-wide, so it is saved here and restored in stop(); otherwise a
     * changed locale would leak into later tests.
     */
    private final Locale locale = Locale.getDefault();
    private PricingServer server;

    @After
    public void stop() {
        Locale.setDefault(locale);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * This uses commit rather than apply, so the port is written before the page reads it.
     */
    private void pointAt(int port) {
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt(PricingService.PORT_KEY, port).commit();
    }

    private static TextView openAndWait() throws InterruptedException {
        PurchaseProActivity page = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        TextView overview = page.findViewById(R.id.pricing_overview);
        // The wait is at most 120 × 50 ms = 6 s. The sleep gives the fetch real time, and idling
        // the main looper delivers its result to the view.
        for (int i = 0; i < 120 && overview.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return overview;
    }

    @Test
    public void overviewForTheCurrentLocaleComesFromThePricingServer() throws Exception {
        Locale.setDefault(Locale.GERMANY);
        // Port 0 asks for any free port; getPort reads back the one chosen.
        server = PricingServer.start(0);
        pointAt(server.getPort());
        TextView overview = openAndWait();
        assertEquals(View.VISIBLE, overview.getVisibility());
        // The German format puts a no-break space before the euro sign. Replacing it lets the
        // expected text use a plain space.
        assertEquals("Prices in EUR: pro_lifetime 19,99 €, pro_yearly 7,99 €",
                overview.getText().toString().replace('\u00a0', ' '));
    }

    @Test
    public void unreachableServerLeavesTheOverviewHidden() throws Exception {
        // Starting and then stopping a server gives a port that nothing listens on.
        server = PricingServer.start(0);
        int port = server.getPort();
        server.stop();
        server = null;
        pointAt(port);
        // The overview never becomes visible here, so openAndWait waits its full 6 s before this
        // check.
        assertEquals(View.GONE, openAndWait().getVisibility());
    }
}
