package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.audio.CheckAppsChangedTask;
import dralalio.launcher.HostLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels of launcher activities are measured, as on a device
public class ItemMenuTest {
    private SupportSQLiteDatabase db;

    /**
     * Starts the home screen; then an app is installed as the system does, with its shortcut, and an app that the sync
     * hid a moment ago is saved; the list shows them once their writes arrive.
     */
    private HomeActivity start() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The rows below go straight into the activity's database by table and column name, so a
        // renamed column fails here as an SQL error.
        db = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
        // This shortcut belongs to com.example.chat, installed below; Chat's menu is expected to
        // list it as "Call mum".
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES ('com.example.chat', 0, 'mum', '', '', 'Call mum', 'call mum', 0, 0, 0, 0, 1, 0,"
                + " 0, 0, 0)");
        // Flagged HIDDEN with last_updated_date set to now: it must stay out of the home list yet
        // appear in the Hidden apps sheet.
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank) VALUES (13, 'com.example.old', 'Main', 0, ?, x'00', 0, 1, 0, 0, ?, 'Old one', 'old one',"
                + " 0, 0, 0, 0)", new Object[] {CheckAppsChangedTask.HIDDEN, System.currentTimeMillis()});
        HostLauncherApps.install("com.example.chat", "Chat");
        HomeItemListTest.shownOnce(activity, shown -> shown.containsAll(List.of("Chat", "Call mum")));
        return activity;
    }

    /** Long-presses the home row showing label and returns the texts of the menu that opens. */
    private static List<String> hold(HomeActivity activity, String label) {
        RecyclerView list = activity.requireViewById(R.id.home_items);
        // The list must be laid out, because findViewHolderForAdapterPosition gives null for rows
        // without a bound holder; the 4000 px height lets every row get one.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<HomeEntry> entries = activity.getItemList().getEntries();
        // Adapter position i is taken as entry i, so the adapter must show getEntries() in that
        // order with no extra rows.
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).label.equals(label)) {
                list.findViewHolderForAdapterPosition(i).itemView.performLongClick();
                // Runs what the long press queued on the main looper before the newest dialog is
                // read.
                shadowOf(Looper.getMainLooper()).idle();
                return texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Collects non-empty texts depth-first in view order; buttons and edit fields are TextViews,
     * so their labels count too.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /** Taps the entry showing text in the latest dialog. */
    private static void choose(String text) {
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void longPressOnAnAppOpensItsMenuAndUninstallAsksTheSystem() throws Exception {
        HomeActivity activity = start();

        List<String> menu = hold(activity, "Chat");
        assertTrue(menu.toString(), menu.containsAll(List.of("Chat", "Call mum", "Uninstall", "Details", "Hidden apps",
                "Settings", "Launcher Pro")));

        choose("Uninstall");
        // The start is only recorded and nothing is launched; the data is
        // package:com.example.chat, whose scheme-specific part is the package name.
        Intent delete = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("com.example.chat", delete.getData().getSchemeSpecificPart());
    }

    @Test
    public void removeDeletesAShortcutWhileDetailsAndHiddenAppsOpenTheirDialogs() throws Exception {
        HomeActivity activity = start();

        List<String> menu = hold(activity, "Call mum");
        assertTrue(menu.contains("Remove"));
        assertFalse(menu.contains("Uninstall"));
        choose("Remove");
        assertFalse(labels(activity).contains("Call mum"));
        // Removing a shortcut is done inside the launcher, so no system screen is started.
        assertNull(shadowOf(activity).getNextStartedActivity());

        hold(activity, "Chat");
        choose("Details");
        List<String> details = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        assertTrue(details.toString(), details.contains("com.example.chat\nApp, activity com.example.chat.Main"));
        assertTrue(details.contains("App info"));

        hold(activity, "Chat");
        choose("Hidden apps");
        Dialog sheet = ShadowDialog.getLatestDialog();
        List<String> hidden = texts(sheet.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(hidden.toString(), hidden.containsAll(List.of("Hidden apps", "Old one")));
        // The sheet lists only hidden apps: the HIDDEN row from start() shows, the visible Chat
        // does not.
        assertFalse(hidden.contains("Chat"));
    }

    private static List<String> labels(HomeActivity activity) {
        List<String> labels = new ArrayList<>();
        for (HomeEntry e : activity.getItemList().getEntries()) labels.add(e.label);
        return labels;
    }

    private static void assertNull(Object o) {
        org.junit.Assert.assertNull(o);
    }
}
