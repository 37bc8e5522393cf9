package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.audio.AppCategoryRepository;
import app.audio.CheckAppsChangedTask;
import app.audio.OverlayDrawable;
import app.audio.ReceiverTaskQueue;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeItemListTest {
    @Test
    public void theHomeScreenListsTheSeededItemsWithTheirPackIcons() throws Exception {
        ((ReceiverTaskQueue) KoinJavaComponent.get(ReceiverTaskQueue.class)).enqueue(new CheckAppsChangedTask()).get();
        ((AppCategoryRepository) KoinJavaComponent.get(AppCategoryRepository.class)).categories
                .put("com.example.chat", List.of("unlisted", "communication"));
        SupportSQLiteDatabase db = ((Database) KoinJavaComponent.get(Database.class)).getOpenHelper().getWritableDatabase();
        app(db, 11, "com.android.settings", "Settings");
        app(db, 12, "com.example.chat", "Chat");
        app(db, 13, "com.example.other", "Other");
        shortcut(db, "dralalio.launcher", "Search command", 0, 0);
        shortcut(db, "com.example.chat", "Call mum", 1, 0);
        shortcut(db, "com.example.chat", "Folder", 3, 0);
        shortcut(db, "com.example.chat", "Docs link", 4, 0);
        shortcut(db, "com.example.chat", "Hidden one", 1, 8);

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();

        Map<String, Drawable> icons = new HashMap<>();
        List<String> labels = new ArrayList<>();
        for (HomeEntry entry : activity.getItemList().getEntries()) {
            labels.add(entry.label);
            icons.put(entry.label, entry.icon);
        }
        assertTrue(labels.toString(), labels.containsAll(List.of("Settings", "Chat", "Other", "Search command",
                "Call mum", "Folder", "Docs link")));
        assertTrue(!labels.contains("Hidden one"));
        assertTrue(labels.indexOf("Call mum") < labels.indexOf("Chat"));
        assertEquals(0xFF1E88E5, color(icons.get("Settings")));       // the app's own icon
        assertEquals(0xFF43A047, color(icons.get("Chat")));           // the first category with an icon
        assertEquals(0xFF9E9E9E, color(icons.get("Other")));          // the unknown-app icon
        assertEquals(0xFF455A64, color(icons.get("Search command"))); // the launcher's own shortcut
        assertEquals(0xFF6D4C41, color(icons.get("Folder")));
        assertEquals(0xFF8E24AA, color(icons.get("Docs link")));
        OverlayDrawable badged = (OverlayDrawable) icons.get("Call mum");
        assertEquals(0xFF43A047, color(badged.base));
        assertEquals(0xFF43A047, color(badged.overlay));
        assertEquals(labels.size(), activity.<androidx.recyclerview.widget.RecyclerView>requireViewById(
                dralalio.launcher.R.id.home_items).getAdapter().getItemCount());
    }

    private static int color(Drawable drawable) {
        return ((GradientDrawable) drawable).getColor().getDefaultColor();
    }

    private static void app(SupportSQLiteDatabase db, int id, String pkg, String label) {
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank) VALUES (?, ?, 'Main', 0, 0, x'00', 0, 1, 0, 0, 0, ?, ?, 0, 0, 0, 0)",
                new Object[] {id, pkg, label, label.toLowerCase()});
    }

    private static void shortcut(SupportSQLiteDatabase db, String pkg, String label, int type, int flags) {
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES (?, 0, ?, '', '', ?, ?, ?, 0, 0, 0, ?, 0, 0, 0, 0)",
                new Object[] {pkg, label, label, label.toLowerCase(), flags, type});
    }
}
