package app.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home screen's search bar: web suggestions from the stand-in suggestion server, and deep-search prefixes. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private SuggestionServer server;

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** Starts the suggestion server, points the setting at it and chooses the engine (6: Kagi). */
    private void serve(int engineId) {
        // The server's actual port goes into the setting so the client reaches this server.
        server = SuggestionServer.start(0);
        ((SharedPreferences) KoinJavaComponent.get(SharedPreferences.class)).edit()
                .putInt(NetworkClient.PORT_KEY, server.getPort()).putInt(WebSearchSuggestions.KEY, engineId).commit();
    }

    /** Types into the home screen's search bar and gives the results time to come; the texts shown. */
    private static List<String> type(HomeActivity activity, String text, int expected) throws InterruptedException {
        ((EditText) activity.requireViewById(R.id.search_bar)).append(text);
        LinearLayout results = activity.requireViewById(R.id.search_results);
        // Up to 100 rounds of 50 ms. Each round runs the main looper so that results posted to the
        // main thread get shown.
        for (int i = 0; i < 100 && results.getChildCount() < expected; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle after the wait. When nothing arrives, the loop runs the full five seconds,
        // so an empty list means no rows came in that time.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            shown.add(((TextView) results.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @Test
    public void suggestionsOfTheChosenEngineComeFromTheSuggestionServer() throws Exception {
        serve(6);
        // The typed text is the first row, followed by the server's suggestions.
        assertEquals(Arrays.asList("wea", "weather", "weather tomorrow", "weather radar"), type(home(), "wea", 4));
    }

    @Test
    public void prefixOffersThatEnginesSearch() throws Exception {
        HomeActivity activity = home();
        assertEquals(Collections.singletonList("Search YouTube: cute cats"), type(activity, "yt cute cats", 1));
        ((LinearLayout) activity.requireViewById(R.id.search_results)).getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The space is sent percent-encoded as %20.
        assertEquals("https://www.youtube.com/results?search_query=cute%20cats", opened.getDataString());
    }

    @Test
    public void remotelyDisabledEngineIsSkipped() throws Exception {
        serve(6);
        ((KeyEventRevenueStore) KoinJavaComponent.get(KeyEventRevenueStore.class))
                .set("disabled_web_search_suggestion_engines", "[6]");
        assertEquals(Collections.emptyList(), type(home(), "wea", 1));
    }

    @Test
    public void networkFailureShowsNoSuggestionsAndNoCrash() throws Exception {
        // Started and then stopped, so requests go to a port nobody listens on.
        serve(0);
        server.stop();
        // Set to null so the @After hook does not stop it a second time.
        server = null;
        assertEquals(Collections.emptyList(), type(home(), "wea", 1));
    }
}
