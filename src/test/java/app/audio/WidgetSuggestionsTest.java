package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The widget suggestions item: the widgets that can be added, from the home screen's "Add widget". */
@RunWith(RobolectricTestRunner.class)
public class WidgetSuggestionsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addWidgetListsTheWidgetsAndReloadsWhileShownWhenItemsChange() throws Exception {
        provider("Weather");
        provider("Clock");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.requireViewById(R.id.add_widget_button).performClick();
        androidx.appcompat.app.AppCompatDialog dialog = (androidx.appcompat.app.AppCompatDialog)
                org.robolectric.shadows.ShadowDialog.getLatestDialog();

        assertEquals(app.getString(R.string.app_options_select_widget),
                ((TextView) dialog.findViewById(R.id.suggestions_title)).getText().toString());
        awaitEquals(List.of("Clock", "Weather"), () -> titles(dialog));

        // A widget installed while the list shows: the items changed, the list loads again.
        provider("Notes");
        icons().notifyItemsChanged(Set.of(), Set.of(), Set.of());
        awaitEquals(List.of("Clock", "Notes", "Weather"), () -> titles(dialog));

        // Closed, the item no longer follows the changes.
        dialog.dismiss();
        idle();
        assertTrue(icons().observers.isEmpty());
    }

    @Test
    public void anEmptyListSaysSoAndTheSettingsVariantOpensTheSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetSuggestionsItem item = WidgetSuggestions.open(home);
        awaitEquals(true, () -> item.getLoaded() != null);
        assertEquals(0, item.getLoaded().items.size());
        assertEquals(app.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());

        WidgetSuggestionsItem settingsItem = new WidgetSuggestionsItem(item.getHost(), item.getProvider(), true,
                item.getImageLoader(), item.getPreferences(), item.getItemStore(), Launcher.INSTANCE,
                item.getTitleSource(), item.getIconSource(), item.getListener(), item.getScopeProvider());
        assertTrue(settingsItem.onSelect());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    private static IconSourceImpl icons() {
        return KoinJavaComponent.get(IconSourceImpl.class);
    }

    private void provider(String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName(app, label);
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = app.getPackageName();
        info.providerInfo.name = label;
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = app.getApplicationInfo();
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
    }

    private static List<String> titles(androidx.appcompat.app.AppCompatDialog dialog) {
        LinearLayout items = dialog.findViewById(R.id.suggestions_items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static <T> void awaitEquals(T expected, Supplier<T> actual) throws InterruptedException {
        for (int i = 0; i < 200 && !expected.equals(actual.get()); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(expected, actual.get());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
