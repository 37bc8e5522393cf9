package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import dralalio.launcher.R;
import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.analytics.KeyEventRevenueSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ValueProviderFactory's values: the app launch intent, the Pro-feature prompt, the image cache size, the revenue map. */
@RunWith(RobolectricTestRunner.class)
public class ValueProviderFactoryTest {
    @Test
    public void launchIntentAndProPrompt() {
        ComponentName app = new ComponentName("com.example.mail", "com.example.mail.Inbox");
        Intent launch = (Intent) new ValueProviderFactory(5, new ProviderHolder(new ProviderHolder.LauncherInfo(app))).invoke();
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        assertEquals(app, launch.getComponent());
        // getFlags() must equal exactly these two flags; any extra flag fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, launch.getFlags());

        ProFeaturePrompt prompt = (ProFeaturePrompt) new ValueProviderFactory(16, new ProFeaturePromptHolder("feature")).invoke();
        assertEquals(R.string.pro_feature_discovered, prompt.textRes);
        assertEquals(PromptPlacement.SEARCH, prompt.placement);
    }

    @Test
    public void imageCacheTakesAFifthOfTheMemoryClass() {
        Context context = RuntimeEnvironment.getApplication();
        int memoryClass = ((android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        MemoryCache cache = (MemoryCache) new ValueProviderFactory(25, new ContextWrapperHolder(context)).invoke();
        // memoryClass is in MiB; the long literal keeps the product out of int range. For 128: 128
        // × 1048576 × 0.2 = 26843545.6, cast down to 26843545.
        assertEquals((long) (memoryClass * 1048576L * 0.2), cache.strong.maxSize);
    }

    @Test
    public void revenueMapComesFromTheRemoteConfig() {
        KeyEventRevenueStore store = new KeyEventRevenueStore();
        KeyEventRevenueSource source = new KeyEventRevenueSource(store);
        // With no key stored, invoke() gives null.
        assertNull(new ValueProviderFactory(27, source).invoke());
        store.set("key_event_revenue_values", "{\"app_launch\": 0.25}");
        // Each invoke reads the store again, so the result follows the value set just before it.
        KeyEventRevenueMap map = (KeyEventRevenueMap) new ValueProviderFactory(27, source).invoke();
        assertEquals(0.25, map.values.get("app_launch"), 0.0);
        store.set("key_event_revenue_values", "not json");
        // A value that is not valid JSON gives null, not an exception.
        assertNull(new ValueProviderFactory(27, source).invoke());
    }
}
