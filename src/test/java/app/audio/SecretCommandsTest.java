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
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import java.io.File;
import java.util.Objects;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                helper.execute(command, key, (Continuation) continuation));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String text) {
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
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    @Test
    public void typedCommandTogglesItsSettingAfterConfirmation() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((EditText) activity.requireViewById(R.id.search_bar)).append("/toggle_press_home_to_search");
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirmation = ShadowDialog.getLatestDialog();
        assertTrue(shows(confirmation, "Run /toggle_press_home_to_search?"));
        find(confirmation.getWindow().getDecorView(), "Run").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
        assertEquals("\u2705 enabled", ShadowToast.getTextOfLatestToast());
    }

    /** Types the command in the search bar and taps Run in its confirmation. */
    static void run(HomeActivity activity, String command) {
        ((EditText) activity.requireViewById(R.id.search_bar)).setText(command);
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Run").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The upload job other than the earlier one, once WorkManager has run it (to success, or to a retry). */
    private static WorkInfo uploadRun(HomeActivity activity, WorkInfo earlier) throws Exception {
        for (int i = 0; i < 200; i++) {
            WorkInfo info = WorkManager.getInstance(activity)
                    .getWorkInfosForUniqueWork(JobType.USAGE_REPORT_UPLOAD_ONE_TIME.name()).get().get(0);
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
        db.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, 8, 0, 0)",
                new Object[] {System.currentTimeMillis() - 2 * 24 * 3600 * 1000L});
        run(activity, "/upload_usage_report");
        WorkInfo uploaded = uploadRun(activity, null);
        assertEquals(WorkInfo.State.SUCCEEDED, uploaded.getState());
        String report = ShadowLog.getLogsForTag("UsageReportBackend").get(0).msg;
        assertTrue(report, report.contains("\"launches\":[{\"itemId\":7,"));
        assertFalse(report, report.contains("\"itemId\":8"));

        UsageReportBackend.available = false;
        try {
            run(activity, "/upload_usage_report");
            WorkInfo retried = uploadRun(activity, uploaded);
            assertEquals(WorkInfo.State.ENQUEUED, retried.getState());
            assertEquals(1, ShadowLog.getLogsForTag("UsageReportBackend").size());
        } finally {
            UsageReportBackend.available = true;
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
        assertEquals(1, backups.length);
        assertTrue(shows(ShadowDialog.getLatestDialog(), backups[0].getPath()));
        try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(backups[0].getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor cursor = backup.rawQuery("SELECT item_id FROM Oc", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(7, cursor.getInt(0));
        }
    }

    @Test
    public void batchedNotificationsCommandListsTheHeldNotificationsAndCloses() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        run(activity, "/open_batched_notifications");
        Activity none = Robolectric.buildActivity(BatchedNotificationsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertNotNull(find(none.getWindow().getDecorView(), "No notifications"));

        NotificationListener listener = Robolectric.buildService(NotificationListener.class).create().get();
        listener.onListenerConnected();
        try {
            shadowOf(listener).addActiveNotification("com.example.chat", 1, new Notification.Builder(activity, "chat")
                    .setContentTitle("Lunch at noon").setSmallIcon(android.R.drawable.sym_def_app_icon).build());
            run(activity, "/open_batched_notifications");
            Activity list = Robolectric.buildActivity(BatchedNotificationsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            assertNotNull(find(list.getWindow().getDecorView(), "com.example.chat: Lunch at noon"));
            find(list.getWindow().getDecorView(), "OK").performClick();
            assertTrue(list.isFinishing());
        } finally {
            listener.onListenerDisconnected();
        }
    }

    @Test
    public void unknownCommandShowsItsDialog() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        execute(activity, "no_such_command", null);
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Unknown command"));
    }

    @Test
    public void keyedCommandSkipsConfirmationAndParametersAreRejected() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        String skipKey = activity.getSecretCommands().confirmSkipKey();
        // The matching key runs the command at once, without the confirmation.
        execute(activity, "toggle_press_home_to_search", Objects.hash("toggle_press_home_to_search", skipKey));
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
        execute(activity, "toggle_press_home_to_search.x", Objects.hash("toggle_press_home_to_search.x", skipKey));
        assertTrue(shows(ShadowDialog.getLatestDialog(), "Parameters not allowed"));
        assertTrue(prefs().getBoolean(PRESS_HOME, false));
    }
}
