package app.audio;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import dralalio.launcher.savesystem.Database;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DatabaseQueriesTest {
    private final Database database = KoinJavaComponent.get(Database.class);

    @Test
    public void theAppsQueriesRunOnTheRegisteredDatabase() throws Exception {
        // The test's own run of the installed-apps sync, queued after the start's: the app seeded after it, which is
        // not installed, is not disabled under the queries.
        ((ReceiverTaskQueue) KoinJavaComponent.get(ReceiverTaskQueue.class)).enqueue(new CheckAppsChangedTask()).get();
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // The two SimilarApp rows differ only in the third value, 0 and 1.
        String similar = "INSERT INTO SimilarApp VALUES (0, ?, ?, ?, 0)";
        db.execSQL(similar, new Object[] {"com.example.a", "com.example.b", 0});
        db.execSQL(similar, new Object[] {"com.example.a", "com.example.c", 1});
        // A single Oc row, so the check after ModuleBinder(15) shows whether the table was
        // emptied.
        db.execSQL("INSERT INTO Oc (date, item_id, item_type, flags) VALUES (?, ?, 0, 0)", new Object[] {1, 7});
        db.execSQL("INSERT INTO NotificationChannel (user, package_name, channel_id) VALUES (0, ?, ?)",
                new Object[] {"com.example.a", "used"});
        db.execSQL("INSERT INTO NotificationChannel (user, package_name, channel_id) VALUES (0, ?, ?)",
                new Object[] {"com.example.a", "orphan"});
        // Only the "used" channel gets a notification, through its internal id; the cleanup must
        // keep it and drop the "orphan" channel.
        db.execSQL("INSERT INTO Notification (key_hash, channel_internal_id, post_time, reference_time, removed_time,"
                + " time_zone_offset, importance, user_sentiment, removal_reason, category, flags)"
                + " SELECT 0, internal_id, 5, 5, 0, 0, 3, 0, 0, 0, 0 FROM NotificationChannel WHERE channel_id = ?",
                new Object[] {"used"});
        // Custom icon 1 points at item 3, and App row 3 points back at custom icon 1; the icon
        // query returns one entry, with id 3.
        db.execSQL("INSERT INTO CustomIcon (id, item_id, item_type, flags, source_ippn, launcher_ippn, timestamp)"
                + " VALUES (?, ?, 0, 1, '', '', 0)", new Object[] {1, 3});
        db.execSQL("INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat,"
                + " usage, rank, custom_icon_id) VALUES (?, ?, 'Main', 0, 0, x'00', 0, 1, 0, 0, 0, 'A', 'a', 0, 0, 0,"
                + " 0, ?)", new Object[] {3, "com.example.a", 1});
        // Two feed rows, of types 3 and 1, so the type-3 cleanup leaves one and the full cleanup
        // none.
        String feed = "INSERT INTO Feed (id, type, item_id, item_type, item_index) VALUES (?, ?, 0, 0, 0)";
        db.execSQL(feed, new Object[] {1, 3});
        db.execSQL(feed, new Object[] {2, 1});

        // The same count gives 2 before TaskProcessor(3) runs and 0 after, so these three calls
        // must keep this order.
        assertEquals(2, run(new TaskProcessor(2)));
        run(new TaskProcessor(3));
        assertEquals(0, run(new TaskProcessor(2)));
        run(new ModuleBinder(15));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Oc"));
        run(new ActionSwitch(23));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM NotificationChannel WHERE channel_id = 'used'"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM NotificationChannel"));
        List<IconRef> icons = (List<IconRef>) run(new ActionDispatcher(24));
        assertEquals(1, icons.size());
        assertEquals(3, icons.get(0).id);
        // Feed cleanup: the rows of type 3 go, then all rows.
        run(new DialogLambda(8));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Feed"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Feed WHERE type = 3"));
        run(new DialogLambda(9));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM Feed"));
    }

    @Test
    public void thePagedQueriesReadAppsAndShortcutsAPageAtATimeByLabel() throws Exception {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        // Empties App so that only the four rows below count toward the page offsets.
        db.execSQL("DELETE FROM App");
        // Sorted without regard to case the labels are alpha, Bravo, Charlie, Delta.
        // PageRequest(1, 2) skips one and takes two, giving Bravo and Charlie, while a
        // case-sensitive sort would put alpha last and give Charlie and Delta. PageRequest(3, 5)
        // leaves only Delta.
        for (String label : new String[] {"Delta", "alpha", "Charlie", "Bravo"}) {
            db.execSQL("INSERT INTO App (package_name, class_name, user, flags, icon, icon_color, version_code,"
                    + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories,"
                    + " store_cat, usage, rank) VALUES (?, 'Main', 0, 0, x'00', 0, 1, 0, 0, 0, ?, ?, 0, 0, 0, 0)",
                    new Object[] {"com.example." + label, label, label.toLowerCase()});
        }
        db.execSQL("INSERT INTO Shortcut (package_name, user, shortcut_id, launch_intents, categories, label,"
                + " normalized_label, flags, icon_color, original_icon_color, time_stamp, type, fallback_app_id, app_id,"
                + " usage, rank) VALUES ('com.example.chat', 0, 's1', '', '', 'Call mum', 'call mum', 0, 0, 0, 0, 1, 0,"
                + " 0, 0, 0)");
        PageRepository pages = new PageRepository(new ItemDaoImpl(database));

        List<PageItem> second = (List<PageItem>) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> pages.appsPage(new PageRequest(1, 2), continuation));
        assertEquals(List.of("Bravo", "Charlie"), labels(second));
        assertEquals(0, second.get(0).itemType);
        List<PageItem> shortcuts = (List<PageItem>) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> pages.shortcutsPage(new PageRequest(0, 10), continuation));
        assertEquals(List.of("Call mum"), labels(shortcuts));
        assertEquals(2, shortcuts.get(0).itemType);

        // The page loader reads the source's page off the caller's thread.
        PageCursor cursor = new PageCursor() { };
        PageResult result = (PageResult) kotlinx.coroutines.BuildersKt.runBlocking(
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PageLoader().loadPages(org.robolectric.RuntimeEnvironment.getApplication(),
                        new PageSource(pages, new PageRequest(3, 5), 0), cursor, continuation));
        assertEquals(List.of("Delta"), labels((List<PageItem>) result.getPages()));
    }

    private static List<String> labels(List<PageItem> page) {
        List<String> labels = new java.util.ArrayList<>();
        for (PageItem item : page) {
            labels.add(item.label);
        }
        return labels;
    }

    /** Runs a query body through DatabaseCalls off the main thread, as Room's DAOs do. */
    private Object run(Function1 body) throws Exception {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        try {
            Callable<Object> call = () -> DatabaseCalls.performQuery(database, false, true, body);
            // get() rethrows a failure inside the body as an ExecutionException, which fails the
            // test.
            return executor.submit(call).get();
        } finally {
            executor.shutdown();
        }
    }

    private static long count(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            // Every query used here yields exactly one row, so the first column of the first row
            // is the value.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
