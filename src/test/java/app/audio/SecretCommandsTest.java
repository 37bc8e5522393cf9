package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import dralalio.launcher.HostLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeItemListTest;
import java.io.File;
import java.util.List;
import java.util.Objects;
import java.util.function.BooleanSupplier;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** The secret commands: typed "/name" in the search bar, or run with a key (a command link). */
@RunWith(RobolectricTestRunner.class)
public class SecretCommandsTest {
    private static final String PRESS_HOME = "dralalio.launcher.key.PRESS_HOME_TO_SEARCH";

    private static SharedPreferences prefs() {
        return (SharedPreferences) KoinJavaComponent.get(SharedPreferences.class);
    }

    private static void execute(HomeActivity activity, String command, Integer key) throws InterruptedException {
        SecretCommandHelper helper = activity.getSecretCommands();
        // execute is a suspend function. runBlocking drives it on the test thread, and the raw
        // Continuation cast passes the lambda's continuation through.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                helper.execute(command, key, (Continuation) continuation));
        // Idled so that dialogs and toasts posted by the command exist before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: the first match in child order wins, and null comes back when none
     * matches.
     */
    private static View find(View view, String text) {
        // contentEquals compares the characters of any CharSequence, styled or not.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean shows(Dialog dialog, String text) {
        // A null or dismissed dialog counts as not showing.
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void typedCommandTogglesItsSettingAfterConfirmation() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.requireViewById(R.id.search_bar)).append("/toggle_press_home_to_search");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirmation, "Run /toggle_press_home_to_search?"));
        // The setting changes only after Run is tapped in the confirmation.
        find(confirmation.getWindow().getDecorView(), "Run").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
        assertEquals("\u2705 enabled", ShadowToast.getTextOfLatestToast());
    }

    /** Types the command in the search bar and taps Run in its confirmation. */
    public static void run(HomeActivity activity, String command) {
        ((EditText) activity.requireViewById(R.id.search_bar)).setText(command);
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Run").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The upload job other than the earlier one, once WorkManager has run it (to success, or to a retry). */
    private static WorkInfo uploadRun(HomeActivity activity, WorkInfo earlier) throws Exception {
        // Polls up to 200 rounds of 50 ms, about ten seconds.
        for (int i = 0; i < 200; i++) {
            WorkInfo info = WorkManager.getInstance(activity)
                    .getWorkInfosForUniqueWork(JobType.USAGE_REPORT_UPLOAD_ONE_TIME.name()).get().get(0);
            // Unique work keeps returning the earlier job's info until the new run replaces it, so
            // a matching id is skipped.
            if (earlier != null && info.getId().equals(earlier.getId())) {
                // WorkManager has not replaced the earlier job yet.
            } else if (info.getState().isFinished()
                    || info.getState() == WorkInfo.State.ENQUEUED && info.getRunAttemptCount() > 0) {
                return info;
            }
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        throw new AssertionError("the upload did not run");
    }

    @Test
    public void usageReportCommandUploadsTheDaysLaunchesAndRetriesAFailedHandOver() throws Exception {
        // The device is online: its network is validated, as the upload's network constraint asks.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), validated);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SupportSQLiteDatabase db = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
        db.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, 7, 0, 0)",
                new Object[] {System.currentTimeMillis()});
        // Launch 8 is two days old and launch 7 is current; only 7 may appear in the report.
        db.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, 8, 0, 0)",
                new Object[] {System.currentTimeMillis() - 2 * 24 * 3600 * 1000L});
        run(activity, "/upload_usage_report");
        WorkInfo uploaded = uploadRun(activity, null);
        assertEquals(WorkInfo.State.SUCCEEDED, uploaded.getState());
        // The backend logs each report under its tag; the first entry is this upload.
        String report = ShadowLog.getLogsForTag("UsageReportBackend").get(0).msg;
        assertTrue(report, report.contains("\"launches\":[{\"itemId\":7,"));
        assertFalse(report, report.contains("\"itemId\":8"));

        // With the backend unavailable, the job should end queued for a retry, and no second
        // report is logged.
        UsageReportBackend.available = false;
        try {
            run(activity, "/upload_usage_report");
            WorkInfo retried = uploadRun(activity, uploaded);
            assertEquals(WorkInfo.State.ENQUEUED, retried.getState());
            assertEquals(1, ShadowLog.getLogsForTag("UsageReportBackend").size());
        } finally {
            UsageReportBackend.available = true;
            // Restored and cancelled in finally so that neither the flag nor the pending retry
            // reaches other tests.
            WorkManager.getInstance(activity).cancelUniqueWork(JobType.USAGE_REPORT_UPLOAD_ONE_TIME.name());
        }
    }

    @Test
    public void backupCommandCopiesTheDatabaseWithItsLastWrites() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase()
                .execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, 7, 0, 0)", new Object[] {1000L});
        run(activity, "/create_backup");
        File[] backups = new File(activity.getFilesDir(), "backups").listFiles();
        // Exactly one backup file, and the result dialog shows its path.
        assertEquals(1, backups.length);
        assertTrue(shows(ShadowDialog.getLatestDialog(), backups[0].getPath()));
        try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(backups[0].getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor cursor = backup.rawQuery("SELECT item_id FROM Oc", null)) {
            assertTrue(cursor.moveToFirst());
            // The row written just before the command is present in the copy.
            assertEquals(7, cursor.getInt(0));
        }
    }

    @Test
    public void batchedNotificationsCommandListsTheHeldNotificationsAndCloses() {
        // From here on, starting an activity not declared in the manifest fails the test.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(activity, "/open_batched_notifications");
        // Robolectric only records the started intent, so the activity is built from that intent
        // here.
        Activity none = Robolectric.buildActivity(BatchedNotificationsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(find(none.getWindow().getDecorView(), "No notifications"));

        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        // Connected so that the notification added below is active for the command; the finally
        // block disconnects it.
        listener.onListenerConnected();
        try {
            shadowOf(listener).addActiveNotification("com.example.chat", 1, new Notification.Builder(activity, "chat")
                    .setContentTitle("Lunch at noon").setSmallIcon(android.R.drawable.sym_def_app_icon).build());
            run(activity, "/open_batched_notifications");
            Activity list = Robolectric.buildActivity(BatchedNotificationsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            // A row shows the package, a colon and the notification title.
            assertNotNull(find(list.getWindow().getDecorView(), "com.example.chat: Lunch at noon"));
            find(list.getWindow().getDecorView(), "OK").performClick();
            assertTrue(list.isFinishing());
        } finally {
            listener.onListenerDisconnected();
        }
    }

    @Test
    public void widgetCommandsSizeReloadAndPageTheHomeListsWidgets() throws Exception {
        // The provider info is filled in far enough for the bound widgets to resolve to a provider
        // with an application.
        AppWidgetProviderInfo notes = new AppWidgetProviderInfo();
        notes.provider = new ComponentName(RuntimeEnvironment.getApplication(), "Notes");
        notes.providerInfo = new ActivityInfo();
        notes.providerInfo.packageName = notes.provider.getPackageName();
        notes.providerInfo.name = "Notes";
        notes.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        WidgetDao widgets = KoinJavaComponent.get(WidgetDao.class);
        // Five widgets, ids 1 to 5, are bound in the manager and saved in the database.
        for (int id = 1; id <= 5; id++) {
            shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())).addBoundWidget(id, notes);
            widgets.insert(new ComponentKey(notes.provider, Process.myUserHandle()), id, "Notes");
        }
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Saved sizes are in dp; the views get pixels, the value times the density truncated to
        // int.
        float density = activity.getResources().getDisplayMetrics().density;

        // Parameters follow the command name after dots. Together, the two commands save flags
        // 0x40, width 200 and height 300 on the first row.
        run(activity, "/set_widget_width.200.l");
        run(activity, "/set_widget_padding_and_height.16.300");
        WidgetRow row = widgets.loadAll().get(0);
        assertEquals(List.of(0x40, 200, 300), List.of(row.item.flags, row.width, row.height));
        WidgetViewHolder first = widgetAt(activity, 0);
        View shown = first.widgetFrame.getChildAt(0);
        assertEquals((int) (200 * density), shown.getLayoutParams().width);
        assertEquals((int) (300 * density), shown.getLayoutParams().height);
        assertEquals((int) (16 * density), first.widgetFrame.getPaddingTop());

        // Reloaded, the widget host makes the widgets' views anew.
        run(activity, "/reload_widgets");
        // Compared by identity: only a new view object shows that the reload happened.
        await(() -> widgetAt(activity, 0).widgetFrame.getChildAt(0) != shown);
        // The new view still belongs to widget id 1.
        assertEquals(1, ((WidgetHostView) widgetAt(activity, 0).widgetFrame.getChildAt(0)).getAppWidgetId());

        run(activity, "/request_home_page_4");
        // Laying out the list applies the pending scroll before the position is read.
        widgetAt(activity, 0);
        RecyclerView list = activity.requireViewById(R.id.home_items);
        assertEquals(4, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    @Config(shadows = HostLauncherApps.class)
    public void cacheCommandsLoadTheListsIconsAndReadTheLabelsAgain() throws Exception {
        HostLauncherApps.install("com.android.settings", "Settings");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("Settings"));
        assertFalse(((IconCache) KoinJavaComponent.get(IconCache.class)).icons.isEmpty()); // the pack's icons drawn
        // Kept so it can be compared by identity after the cache is cleared.
        Drawable icon = activity.getItemList().getEntries().get(0).icon;
        run(activity, "/clear_icon_cache");
        await(() -> activity.getItemList().getEntries().get(0).icon != icon);

        // The package manager tells another label than the one saved: the command reads it into the app's row.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(
                new ComponentName("com.android.settings", "com.android.settings.Main")).nonLocalizedLabel = "System";
        run(activity, "/rebuild_label_cache");
        assertTrue(HomeItemListTest.shownOnce(activity, shown -> shown.contains("System")).contains("System"));
    }

    /** The widget holder at [position] of the home list, laid out 200 pixels high. */
    private static WidgetViewHolder widgetAt(HomeActivity activity, int position) {
        RecyclerView list = activity.requireViewById(R.id.home_items);
        // findViewHolderForAdapterPosition answers only for laid-out holders, so the list is
        // measured and laid out first.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 200);
        return (WidgetViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    /** Waits, while the main thread runs, until [done] holds (within four seconds). */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void unknownCommandShowsItsDialog() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A null key with an unknown name gives the unknown-command dialog.
        execute(activity, "no_such_command", null);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Unknown command"));
    }

    @Test
    public void keyedCommandSkipsConfirmationAndParametersAreRejected() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Objects.hash combines the skip key with the full command text; a key made for any other
        // text does not match.
        String skipKey = activity.getSecretCommands().confirmSkipKey();
        // The matching key runs the command at once, without the confirmation.
        execute(activity, "toggle_press_home_to_search", Objects.hash("toggle_press_home_to_search", skipKey));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
        // A matching key does not bypass the parameter check: the dialog still appears and the
        // setting stays on.
        execute(activity, "toggle_press_home_to_search.x", Objects.hash("toggle_press_home_to_search.x", skipKey));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Parameters not allowed"));
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
    }
}
