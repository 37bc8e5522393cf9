package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.audio.OverlayDrawable;
import dralalio.launcher.HostLauncherApps;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The home list built from installed apps and stored shortcuts, with icons from the icon pack.
 * HostLauncherApps stands in for the platform's launcher apps, so tests can install and remove
 * apps.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels of launcher activities are measured, as on a device
public class HomeItemListTest {
    private final SupportSQLiteDatabase db =
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();

    @Test
    public void theHomeScreenListsTheInstalledAppsAndTheShortcutsWithTheirPackIcons() throws Exception {
        HostLauncherApps.install("com.android.settings", "Settings");
        HostLauncherApps.install("org.telegram.messenger", "Chat"); // a communication app of the category database
        HostLauncherApps.install("com.example.other", "Other");
        // The kinds 0, 1, 3 and 4 all show. Flags 8 on "Hidden one" keep it off the list.
        shortcut("dralalio.launcher", "Search command", 0, 0);
        shortcut("org.telegram.messenger", "Call mum", 1, 0);
        shortcut("org.telegram.messenger", "Folder", 3, 0);
        shortcut("org.telegram.messenger", "Docs link", 4, 0);
        shortcut("org.telegram.messenger", "Hidden one", 1, 8);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        List<String> labels = shownOnce(activity, shown -> shown.containsAll(List.of("Settings", "Chat", "Other")));
        Map<String, Drawable> icons = new HashMap<>();
        for (HomeEntry entry : activity.getItemList().getEntries()) icons.put(entry.label, entry.icon);
        assertTrue(labels.toString(), labels.containsAll(List.of("Search command", "Call mum", "Folder", "Docs link")));
        assertFalse(labels.contains("Hidden one"));
        // A shortcut of an app is listed before the app itself.
        assertTrue(labels.indexOf("Call mum") < labels.indexOf("Chat"));
        assertEquals(0xFF1E88E5, color(icons.get("Settings")));       // the app's own icon
        assertEquals(0xFF43A047, color(icons.get("Chat")));           // the first category with an icon
        assertEquals(0xFF9E9E9E, color(icons.get("Other")));          // the unknown-app icon
        assertEquals(0xFF455A64, color(icons.get("Search command"))); // the launcher's own shortcut
        assertEquals(0xFF6D4C41, color(icons.get("Folder")));
        assertEquals(0xFF8E24AA, color(icons.get("Docs link")));
        // A shortcut with an app is badged: both its base and its overlay take the Chat app's
        // category colour.
        OverlayDrawable badged = (OverlayDrawable) icons.get("Call mum");
        assertEquals(0xFF43A047, color(badged.base));
        assertEquals(0xFF43A047, color(badged.overlay));
        // The adapter shows exactly the entries, one row each.
        assertEquals(labels.size(), activity.<androidx.recyclerview.widget.RecyclerView>requireViewById(
                dralalio.launcher.R.id.home_items).getAdapter().getItemCount());
    }

    @Test
    public void theListFollowsTheAppsInstalledAndRemovedWhileItShowsAndLeavesHiddenOnesOut() throws Exception {
        // An app gone a while ago: the sync has hidden its row.
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank) VALUES (40, 'com.example.old', 'Main', 0, ?, x'00', 0, 1, 0, 0, ?, 'Old one',"
                + " 'old one', 0, 0, 0, 0)", new Object[] {0x200, System.currentTimeMillis()});
        HostLauncherApps.install("com.example.chat", "Chat");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        List<String> labels = shownOnce(activity, shown -> shown.contains("Chat"));
        assertTrue(labels.toString(), labels.contains("Chat") && !labels.contains("Old one"));

        HostLauncherApps.install("com.example.news", "News");
        HostLauncherApps.remove("com.example.chat");
        // Waits for both changes, because the install and the removal can arrive in either order.
        labels = shownOnce(activity, shown -> shown.contains("News") && !shown.contains("Chat"));
        assertTrue(labels.toString(), labels.contains("News") && !labels.contains("Chat"));
    }

    /** The labels of the list once they are as wanted, as the app's own work arrives (within five seconds). */
    public static List<String> shownOnce(HomeActivity activity, Predicate<List<String>> wanted) throws Exception {
        List<String> labels = new ArrayList<>();
        // The first round always reads the labels before the predicate is tested. After 100 rounds
        // of 50 ms, whatever shows is returned, so the caller's assertion prints it.
        for (int i = 0; i < 100 && (i == 0 || !wanted.test(labels)); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            labels.clear();
            for (HomeEntry entry : activity.getItemList().getEntries()) labels.add(entry.label);
        }
        return labels;
    }

    /**
     * The icons here are expected to be GradientDrawables; anything else throws
     * ClassCastException.
     */
    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    /**
     * The label also serves as the shortcut id, so labels must be unique within a test. The
     * normalized label is the label in lower case.
     */
    private void shortcut(String pkg, String label, int type, int flags) {
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES (?, 0, ?, '', '', ?, ?, ?, 0, 0, 0, ?, 0, 0, 0, 0)",
                new Object[] {pkg, label, label, label.toLowerCase(), flags, type});
    }
}
