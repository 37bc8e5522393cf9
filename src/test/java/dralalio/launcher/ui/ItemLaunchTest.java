package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a tap on each kind of home item starts, how the launch is counted and recorded, and how a
 * failure is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = dralalio.launcher.HostLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels of launcher activities are measured, as on a device
public class ItemLaunchTest {
    private final SupportSQLiteDatabase db =
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();

    /**
     * Idled once so the list's first load has posted.
     */
    private HomeActivity show() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps the home row showing label. */
    private static void tap(HomeActivity activity, String label) {
        // A 4000 px tall layout gives every row a view holder; a row outside the laid-out area has
        // none, and the click would throw.
        RecyclerView list = activity.requireViewById(R.id.home_items);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        // A row's index in the entries is taken as its adapter position.
        for (int i = 0; i < activity.getItemList().getEntries().size(); i++) {
            if (activity.getItemList().getEntries().get(i).label.equals(label)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * launch_intents holds one intent URI per line; "Two steps" stores two.
     */
    private void shortcut(String label, int type, String shortcutId, String intents) {
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES ('com.example.chat', 0, ?, ?, '', ?, ?, 0, 0, 0, 0, ?, 0, 0, 0, 0)",
                new Object[] {shortcutId, intents, label, label.toLowerCase(), type});
    }

    /**
     * Labels must be unique across both tables, since only the first matching row is read. A
     * missing label throws, as moveToFirst finds no row.
     */
    private int usage(String label) {
        try (Cursor c = db.query("SELECT usage FROM Shortcut WHERE label = ? UNION ALL SELECT usage FROM App WHERE label = ?",
                new Object[] {label, label})) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }

    @Test
    public void tappingHomeItemsLaunchesThemCountsAndRecordsTheLaunch() throws Exception {
        dralalio.launcher.HostLauncherApps.install("com.example.chat", "Chat");
        shortcut("Docs link", 4, "https://example.com/docs", "");
        HomeActivity activity = show();
        // Installed apps arrive asynchronously, so this waits for Chat before tapping.
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("Chat"));

        tap(activity, "Chat");
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(new ComponentName("com.example.chat", "com.example.chat.Main"), main.getComponent());
        // The launch carries the bounds of the tapped view.
        assertNotNull(main.getSourceBounds());
        assertEquals(1, usage("Chat"));
        // Each launch is written to the launch table with its own row's id and kind, from the home list's favourites.
        assertEquals("0 4 Chat", lastLaunch());

        tap(activity, "Docs link");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/docs", started.getDataString());
        assertEquals(1, usage("Docs link"));
        // Item type 2 is a shortcut row; lastLaunch joins type 0 to App and type 2 to Shortcut.
        assertEquals("2 4 Docs link", lastLaunch());
    }

    /** The last launch of the launch table: its item's kind, its flags and the label of its item's row. */
    private String lastLaunch() {
        // Each launch joins only the table its item type names, so an id present in both tables
        // gives one label. The newest launch comes first.
        try (Cursor c = db.query("SELECT Oc.item_type, Oc.flags, COALESCE(App.label, Shortcut.label) FROM Oc"
                + " LEFT JOIN App ON Oc.item_type = ? AND App.id = Oc.item_id"
                + " LEFT JOIN Shortcut ON Oc.item_type = ? AND Shortcut.id = Oc.item_id ORDER BY date DESC LIMIT 1",
                new Object[] {0, 2})) {
            c.moveToFirst();
            return c.getInt(0) + " " + c.getInt(1) + " " + c.getString(2);
        }
    }

    @Test
    public void eachShortcutKindStartsAsItsKindSays() throws Exception {
        // Kind 1 starts its stored intents, kind 2 goes through Sesame, kind 3 is a widget and
        // kind 0 goes through the platform's shortcut service.
        shortcut("Dial", 1, "dial", "intent:#Intent;action=android.intent.action.DIAL;end");
        shortcut("Two steps", 1, "two", "intent:#Intent;action=android.intent.action.DIAL;end\n"
                + "intent:#Intent;action=android.intent.action.SEND;end");
        shortcut("Sesame one", 2, "sesame", "intent:#Intent;action=android.intent.action.SEND;end");
        shortcut("Widget one", 3, "widget", "intent:#Intent;action=android.intent.action.EDIT;end");
        shortcut("Deep one", 0, "deep", "");
        HomeActivity activity = show();

        tap(activity, "Dial");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Only the NEW_TASK bit is checked, because other flags may be set too.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, dial.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Several intents start as one back stack; only the first starts a new task.
        tap(activity, "Two steps");
        Intent first = shadowOf(activity).getNextStartedActivity();
        Intent second = shadowOf(activity).getNextStartedActivity();
        // Compared as sets, so the order in which the two are recorded is not asserted.
        assertEquals(java.util.Set.of(Intent.ACTION_DIAL, Intent.ACTION_SEND),
                java.util.Set.of(first.getAction(), second.getAction()));

        // Without Sesame nothing starts, yet the launch counts.
        tap(activity, "Sesame one");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, usage("Sesame one"));

        tap(activity, "Widget one");
        Intent widget = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, widget.getAction());
        assertNotNull(widget.getSourceBounds());

        // The platform's shortcut service refuses here: the refusal is shown, the launch is not counted.
        tap(activity, "Deep one");
        assertEquals("Opening Deep one was not allowed", ShadowToast.getTextOfLatestToast());
        assertEquals(0, usage("Deep one"));
        // Dial was launched only once, so the count is 1 despite the later taps.
        assertEquals(1, usage("Dial"));
    }

    @Test
    public void aFailedLaunchShowsItsError() throws Exception {
        dralalio.launcher.HostLauncherApps.install("com.example.gone", "Gone");
        shortcut("Nowhere", 1, "nowhere", "intent:#Intent;action=example.NOWHERE;end");
        shortcut("Bad link", 4, "example-nothing:x", "");
        HomeActivity activity = show();
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("Gone"));
        // The app is gone before LauncherApps tells of it.
        shadowOf(activity.getPackageManager()).deletePackage("com.example.gone");
        shadowOf(activity.getApplication()).checkActivities(true);

        tap(activity, "Nowhere");
        assertEquals("Could not open Nowhere", ShadowToast.getTextOfLatestToast());
        assertEquals(0, usage("Nowhere"));

        tap(activity, "Bad link");
        // A link with no handler is not counted either.
        assertEquals(0, usage("Bad link"));

        // An app that keeps its history tells of the failure in a dialog over the home screen.
        tap(activity, "Gone");
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(R.id.dialog_message);
        assertEquals("Could not open Gone", message.getText().toString());
        assertEquals(0, usage("Gone"));
    }

    @Test
    public void theBrokenLaunchCheckAsksOnlyWhileTheHomeScreenStaysOnTop() throws Exception {
        shortcut("Docs link", 4, "https://example.com/docs", "");
        org.robolectric.android.controller.ActivityController<HomeActivity> controller =
                Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        app.audio.AppLaunchHandler handler = KoinJavaComponent.get(app.audio.AppLaunchHandler.class);
        app.audio.ResultHolder item = activity.getItemList().getEntries().get(0).item;
        View view = activity.requireViewById(R.id.home_items);
        // Dialogs shown before this test are counted, so only new ones are compared.
        int dialogs = ShadowDialog.getShownDialogs().size();

        // The home screen pauses during the check: the launch went through, nothing is asked.
        handler.setBrokenCheckStarted(true);
        app.audio.CoroutineLaunchers.launchDefault(handler.scope, null, 0,
                new app.audio.BrokenLaunchCheckTask(view, item, null, handler), 3);
        // The checks run for 150 ms before the home screen pauses; 600 ms more is well past their
        // end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(150));
        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        // The flag is cleared whether or not the user was asked.
        assertEquals(false, handler.getBrokenCheckStarted());

        // It stays on top for all five checks: the user is asked whether the item failed to open.
        controller.resume();
        handler.setBrokenCheckStarted(true);
        app.audio.CoroutineLaunchers.launchDefault(handler.scope, null, 0,
                new app.audio.BrokenLaunchCheckTask(view, item, null, handler), 3);
        // 600 ms covers all the checks while the home screen stays resumed.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title);
        assertEquals("Did Docs link fail to open?", title.getText().toString());
        assertEquals(false, handler.getBrokenCheckStarted());
    }
}
