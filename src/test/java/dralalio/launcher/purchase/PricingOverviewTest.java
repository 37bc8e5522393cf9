package dralalio.launcher.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import b.PricingService;
import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Pro page's pricing overview, fetched from a stand-in pricing server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class PricingOverviewTest {
    private HttpServer server;
    private final AtomicReference<String> body = new AtomicReference<>();
    private final AtomicReference<String> clientId = new AtomicReference<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(int status, String answer) throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/pricing/overview", exchange -> {
            body.set(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            clientId.set(exchange.getRequestHeaders().getFirst("X-Client-Id"));
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt(PricingService.PORT_KEY, server.getAddress().getPort()).commit();
    }

    private static TextView openAndWait() throws InterruptedException {
        PurchaseProActivity page = Robolectric.buildActivity(PurchaseProActivity.class).setup().get();
        TextView overview = page.findViewById(R.id.pricing_overview);
        for (int i = 0; i < 120 && overview.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return overview;
    }

    @Test
    public void overviewForTheCurrentLocaleComesFromThePricingServer() throws Exception {
        serve(200, "{\"overview\":{\"currency\":\"EUR\",\"prices\":{\"pro_lifetime\":\"19,99 €\",\"pro_yearly\":\"7,99 €\"}}}");
        TextView overview = openAndWait();
        assertEquals(View.VISIBLE, overview.getVisibility());
        assertEquals("Prices in EUR: pro_lifetime 19,99 €, pro_yearly 7,99 €", overview.getText().toString());
        assertEquals("{\"locale\":\"" + Locale.getDefault(Locale.Category.FORMAT).toLanguageTag()
                + "\",\"products\":[\"pro_lifetime\",\"pro_yearly\"]}", body.get());
        assertNotNull(clientId.get());
    }

    @Test
    public void failedAnswerLeavesTheOverviewHidden() throws Exception {
        serve(500, "{}");
        TextView overview = openAndWait();
        assertTrue(body.get() != null);
        assertEquals(View.GONE, overview.getVisibility());
    }
}
