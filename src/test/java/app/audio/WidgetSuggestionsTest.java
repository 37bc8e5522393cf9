package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The widget suggestions item: the widgets that can be added, from the home screen's "Add widget"; a tap adds one. */
@RunWith(RobolectricTestRunner.class)
public class WidgetSuggestionsTest {
    /**
     * Installed providers are registered on this application's AppWidgetManager shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void addWidgetListsTheWidgetsAndReloadsWhileShownWhenItemsChange() throws Exception {
        // Added as Weather then Clock; the list shows them sorted by title.
        provider("Weather");
        provider("Clock");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.requireViewById(R.id.add_widget_button).performClick();
        AppCompatDialog dialog = (AppCompatDialog) ShadowDialog.getLatestDialog();

        assertEquals(app.getString(R.string.app_options_select_widget),
                ((TextView) dialog.findViewById(R.id.suggestions_title)).getText().toString());
        // The list loads asynchronously, so it is awaited rather than read once.
        awaitEquals(List.of("Clock", "Weather"), () -> titles(dialog));

        // A widget installed while the list shows: LauncherApps tells of the package, the list loads again.
        provider("Notes");
        // Only the package-added callback makes the open list load again; installing the provider
        // alone does not.
        shadowOf(app.getSystemService(LauncherApps.class)).notifyPackageAdded(app.getPackageName());
        awaitEquals(List.of("Clock", "Notes", "Weather"), () -> titles(dialog));

        // Closed, the item no longer follows the changes.
        dialog.dismiss();
        idle();
        // Dismissing the dialog must unregister every observer the item added.
        assertTrue(icons().observers.isEmpty());
    }

    @Test
    public void anEmptyListSaysSoAndTheSettingsVariantOpensTheSettings() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        WidgetSuggestionsItem item = WidgetSuggestions.open(home);
        // With no providers installed the load still completes, with an empty list.
        awaitEquals(true, () -> item.getLoaded() != null);
        assertEquals(0, item.getLoaded().items.size());
        // An empty list is reported with the unknown-error toast.
        assertEquals(app.getString(R.string.error_unknown), ShadowToast.getTextOfLatestToast());

        WidgetSuggestionsItem settingsItem = new WidgetSuggestionsItem(item.getHost(), item.getProvider(), true,
                item.getImageLoader(), item.getPreferences(), item.getItemStore(), Launcher.INSTANCE,
                item.getTitleSource(), item.getIconSource(), item.getListener(), item.getScopeProvider());
        // onSelect() returns true and opens SettingsActivity when the item is built with the
        // settings flag set to true.
        assertTrue(settingsItem.onSelect());
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aTapOnAWidgetAddsItToTheHomeListWhereItStaysWhenTheScreenIsMadeAgain() throws Exception {
        provider("Notes");
        // Binding is allowed, so no system bind request is started and the widget is added at
        // once.
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        LauncherWidgetHost host = KoinJavaComponent.get(LauncherWidgetHost.class);
        shadowOf(host).setAppWidgetIdToAllocate(12);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();

        // A tap closes the list dialog.
        assertFalse(tap(controller.get(), "Notes").isShowing());
        awaitEquals(12, () -> shownWidgetId(controller.get()));

        // Recreating the activity reloads the list from storage; the widget staying proves it was
        // saved.
        controller.recreate();
        assertEquals(12, shownWidgetId(controller.get()));
    }

    @Test
    public void withoutLeaveToBindTheSystemIsAskedARefusalAddsNothingAndTheConfigureActivityFollowsAnAllowedBind()
            throws Exception {
        // Binding is not allowed here, so the system must be asked first.
        AppWidgetProviderInfo clock = provider("Clock");
        clock.configure = new ComponentName(app, "ClockSetup");
        LauncherWidgetHost host = KoinJavaComponent.get(LauncherWidgetHost.class);
        shadowOf(host).setAppWidgetIdToAllocate(5);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        tap(home, "Clock");
        Intent bind = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.getAction());
        assertEquals(5, bind.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        assertEquals(clock.provider, bind.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        // A refused bind must store no widget.
        shadowOf(home).receiveResult(bind, Activity.RESULT_CANCELED, null);
        idle();
        WidgetDao widgets = KoinJavaComponent.get(WidgetDao.class);
        assertEquals(0, widgets.loadAll().size());

        tap(home, "Clock");
        // The second tap asks again; this time the bind is accepted.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        idle();
        // A provider with a configure activity gets it started after the bind, with the same
        // widget id 5.
        Intent configure = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(clock.configure, configure.getComponent());
        assertEquals(5, configure.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
        shadowOf(home).receiveResult(configure, Activity.RESULT_OK, null);
        // Only after configure returns OK does the widget appear in the home list.
        awaitEquals(5, () -> shownWidgetId(home));
    }

    /** Opens "Add widget" on [home] and taps the widget [label] once listed; gives the list's dialog. */
    private static AppCompatDialog tap(HomeActivity home, String label) throws InterruptedException {
        home.requireViewById(R.id.add_widget_button).performClick();
        AppCompatDialog dialog = (AppCompatDialog) ShadowDialog.getLatestDialog();
        // Waits for the async load; the label's index among the titles is also its child index,
        // since titles() reads the children in order.
        awaitEquals(true, () -> titles(dialog).contains(label));
        ((LinearLayout) dialog.findViewById(R.id.suggestions_items)).getChildAt(titles(dialog).indexOf(label)).performClick();
        idle();
        return dialog;
    }

    /** The widget id that the home list's first row hosts, or -1 where it is no widget. */
    private static int shownWidgetId(HomeActivity home) {
        RecyclerView list = home.requireViewById(R.id.home_items);
        // Without measure and layout the RecyclerView has no view holder at position 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        if (!(holder instanceof WidgetViewHolder)) return -1;
        // The widget's host view is the first child of the holder's widget frame.
        return ((WidgetHostView) ((WidgetViewHolder) holder).widgetFrame.getChildAt(0)).getAppWidgetId();
    }

    private static IconSourceImpl icons() {
        return KoinJavaComponent.get(IconSourceImpl.class);
    }

    private AppWidgetProviderInfo provider(String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        // The label doubles as the provider's class name and its shown title.
        info.provider = new ComponentName(app, label);
        info.providerInfo = new ActivityInfo();
        info.providerInfo.packageName = app.getPackageName();
        info.providerInfo.name = label;
        info.providerInfo.nonLocalizedLabel = label;
        info.providerInfo.applicationInfo = app.getApplicationInfo();
        // Registered as installed, so it appears among the widgets that can be added.
        shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(info);
        return info;
    }

    private static List<String> titles(AppCompatDialog dialog) {
        LinearLayout items = dialog.findViewById(R.id.suggestions_items);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            titles.add(((TextView) items.getChildAt(i)).getText().toString());
        }
        return titles;
    }

    private static <T> void awaitEquals(T expected, Supplier<T> actual) throws InterruptedException {
        // Up to 200 tries 20 ms apart, about 4 seconds; the sleep lets background loading progress
        // before idle() delivers its results.
        for (int i = 0; i < 200 && !expected.equals(actual.get()); i++) {
            Thread.sleep(20);
            idle();
        }
        // Asserts once more so a timeout fails with the last value seen.
        assertEquals(expected, actual.get());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
