package app.audio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.HostLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.savesystem.Database;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeItemListTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The search bar finds the launcher's own apps and shortcuts by their normalized labels; a tap launches one. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels of launcher activities are measured, as on a device
public class ItemSearchTest {
    /**
     * Rows written here go straight into the app's database, so the search sees them only once its
     * index reads the tables again.
     */
    private final SupportSQLiteDatabase db =
            ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();

    /** Puts text in the search bar; the texts of the results shown. */
    private static List<String> search(HomeActivity activity, String text) {
        ((EditText) activity.requireViewById(R.id.search_bar)).setText(text);
        // Runs whatever the text change queued on the main looper before the results are read.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout results = activity.requireViewById(R.id.search_results);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < results.getChildCount(); i++) {
            // Every result row must be a TextView, or this cast fails.
            shown.add(((TextView) results.getChildAt(i)).getText().toString());
        }
        return shown;
    }

    /**
     * Throws if nothing is shown, since there is no first child to click.
     */
    private static Intent tapFirst(HomeActivity activity) {
        ((LinearLayout) activity.requireViewById(R.id.search_results)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Writes an app row directly, with its normalized label as the lowercased label; the id is
     * given so rows stay distinct.
     */
    private void app(int id, String pkg, String label, int flags) {
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank) VALUES (?, ?, 'Main', 0, ?, x'00', 0, 1, 0, 0, ?, ?, ?, 0, 0, 0, 0)",
                new Object[] {id, pkg, flags, System.currentTimeMillis(), label, label.toLowerCase()});
    }

    /**
     * All shortcuts share one package, and their shortcut_id is the link a tap opens.
     */
    private void shortcut(String label, int flags) {
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES ('com.example.chat', 0, 'https://example.com/docs', '', '', ?, ?, ?, 0, 0, 0, 4,"
                + " 0, 0, 0, 0)", new Object[] {label, label.toLowerCase(), flags});
    }

    @Test
    public void partOfALabelFindsTheShownAppsAndShortcutsAndATapLaunchesThem() throws Exception {
        app(40, "com.example.chatter", "Chatter", 0x200); // hidden by the sync
        shortcut("Docs link", 0);
        // A shortcut with these flags must stay out of the results, unlike the one above.
        shortcut("Docs hidden", 8);
        HostLauncherApps.install("com.example.chat", "Chat");
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits until the synced list shows the installed app, so the index has read it.
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("Chat"));

        // The text is normalized as the labels are: case and accents aside.
        assertEquals(List.of("Chat"), search(activity, "CHá"));
        // The tap starts the installed app's own activity by its component.
        assertEquals(new ComponentName("com.example.chat", "com.example.chat.Main"), tapFirst(activity).getComponent());

        assertEquals(List.of("Docs link"), search(activity, "docs"));
        // A shortcut is launched with its link as the intent's data.
        assertEquals("https://example.com/docs", tapFirst(activity).getDataString());

        // No match gives an empty list, not an error.
        assertEquals(List.of(), search(activity, "zzz"));
    }

    @Test
    public void theIndexReadsTheItemsAgainAfterTheSyncAndTheRebuildCommand() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(List.of(), search(activity, "news"));

        HostLauncherApps.install("com.example.news", "News");
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("News"));
        assertEquals(List.of("News"), search(activity, "news"));

        // This row arrives after the sync, so the index does not see it until a rebuild.
        app(41, "com.example.newsreel", "Newsreel", 0);
        assertEquals(List.of("News"), search(activity, "news"));
        SecretCommandsTest.run(activity, "/rebuild_search_index");
        // Both matches are listed, the shorter label first.
        assertEquals(List.of("News", "Newsreel"), search(activity, "news"));
    }
}
