package dralalio.launcher.savesystem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;
import org.robolectric.RuntimeEnvironment;

import app.audio.ConnectionPools;
import app.audio.ConnectionTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRegisteredDatabaseOpensWithTheNewestSchema() {
        // This is the database registered with Koin when the application starts.
        Database database = KoinJavaComponent.get(Database.class);
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        assertEquals(Database.VERSION, db.getVersion());
        assertEquals(0, count(db, "SELECT COUNT(*) FROM App"));
        assertEquals(0, count(db, "SELECT COUNT(*) FROM RemoteFontMetadata"));
    }

    @Test
    public void aDatabaseAtTheOldestSchemaReachesTheNewestWithItsRows() {
        // At OLDEST_VERSION, create runs the oldest schema and no migrations.
        SQLiteDatabase old = create("old.db", Database.OLDEST_VERSION);
        // The values follow the column order of AppEntity in the oldest schema. Flags 65 = 64 | 1,
        // which is bit 64 plus 1.
        old.execSQL("INSERT INTO AppEntity VALUES (?, ?, ?, 0, ?, ?, 3, 10, 11, 12, 5, 2, ?, ?, ?)", new Object[] {
                7, "com.example.mail", "com.example.mail.Main", 65, 0xFF0000, new byte[] {1, 2}, "Mail", "mail"});
        old.execSQL("INSERT INTO FeedEntity VALUES (?, ?, ?, ?)", new Object[] {24, 0, 7, 0});
        // (5 << 16) | 3 = 327,683, and the migration must keep this value unchanged.
        old.execSQL("INSERT INTO FeedEntity VALUES (?, ?, ?, ?)", new Object[] {1, 1, (5 << 16) | 3, 0});
        old.execSQL("INSERT INTO ItemInfoLaunchEntity VALUES (?, ?)", new Object[] {1000, 7});
        // The file is closed so the Room helper can open it itself.
        old.close();

        // Opening through Database runs its migrations from OLDEST_VERSION up to VERSION.
        Database database = new Database(context, "old.db");
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();

        assertEquals(Database.VERSION, db.getVersion());
        try (Cursor app = db.query("SELECT package_name, label, normalized_label, icon, icon_color, flags, rank,"
                + " custom_icon_id, section_label FROM App WHERE id = 7")) {
            assertTrue(app.moveToFirst());
            assertEquals("com.example.mail", app.getString(0));
            assertEquals("Mail", app.getString(1));
            assertEquals("mail", app.getString(2));
            assertArrayEquals(new byte[] {1, 2}, app.getBlob(3));
            assertEquals(0xFF0000, app.getInt(4));
            // Bit 64 (the custom icon) is cleared; the app had no custom icon row, so it links none.
            assertEquals(1, app.getInt(5));
            assertEquals(0, app.getInt(6));
            assertTrue(app.isNull(7));
            assertEquals("#", app.getString(8));
        }
        // Feed 24 became 7; the other entry kept its place.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Feed WHERE id = 7 AND type = 0 AND item_id = 7"));
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Feed WHERE id = 1 AND item_index = 1 AND item_id = "
                + ((5 << 16) | 3)));
        // The launch row moves to Oc, with flags 0.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM Oc WHERE date = 1000 AND item_id = 7 AND flags = 0"));
        // The old table is gone once its rows have been copied.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM sqlite_master WHERE name = 'AppEntity'"));
        database.close();
    }

    @Test
    public void customIconsAreKeptForItemsWithTheCustomIconBit() {
        // Version 12 is the schema before the custom icons are re-modelled.
        SQLiteDatabase old = create("icons.db", 12);
        String app = "INSERT INTO App (id, package_name, class_name, user, flags, icon, icon_color, version_code,"
                + " install_date, added_to_db_date, last_updated_date, label, normalized_label, categories,"
                + " store_cat, usage, rank) VALUES (?, ?, 'Main', 0, ?, ?, 0, 1, 0, 0, 0, ?, ?, 0, 0, 0, 0)";
        // Three apps: bit 64 with flag 1, flag 1 alone, and no flags. Each one gets an icon row
        // below.
        old.execSQL(app, new Object[] {1, "com.example.custom", 64 | 1, new byte[] {9}, "Custom", "custom"});
        old.execSQL(app, new Object[] {2, "com.example.plain", 1, new byte[] {8}, "Plain", "plain"});
        old.execSQL(app, new Object[] {3, "com.example.bare", 0, new byte[] {7}, "Bare", "bare"});
        String icon = "INSERT INTO CustomIcon (item_id, item_type, flags, icon_icon_pack_package_name,"
                + " icon_resource_name, icon, icon_color, launcher_icon_pack_package_name, suggestion_index, version)"
                + " VALUES (?, 0, 0, ?, ?, ?, 0, ?, 0, 1)";
        old.execSQL(icon, new Object[] {1, "~none~", "ic_custom", new byte[] {9}, "~none~"});
        old.execSQL(icon, new Object[] {2, "com.example.pack", "ic_plain", new byte[] {8}, "~none~"});
        old.execSQL(icon, new Object[] {3, "com.example.pack", "ic_bare", new byte[] {7}, "~none~"});
        old.close();

        SupportSQLiteDatabase db = new Database(context, "icons.db").getOpenHelper().getWritableDatabase();

        // Only an item with bit 64 (the custom icon) keeps its icon row, whatever its other flags.
        try (Cursor rows = db.query("SELECT App.id, CustomIcon.source_ippn, CustomIcon.icon_resource_name"
                + " FROM App JOIN CustomIcon ON CustomIcon.id = App.custom_icon_id ORDER BY App.id")) {
            assertTrue(rows.moveToFirst());
            assertEquals(1, rows.getInt(0));
            // "~none~" in the old row becomes an empty source_ippn.
            assertEquals("", rows.getString(1));
            assertEquals("ic_custom", rows.getString(2));
            assertFalse(rows.moveToNext());
        }
        // Bit 64 itself is cleared from every row.
        assertEquals(0, count(db, "SELECT COUNT(*) FROM App WHERE flags & 64 != 0"));
    }

    @Test
    public void aDatabaseWithoutAMigrationPathIsRefused() {
        // One past VERSION has no migration path.
        create("future.db", Database.VERSION + 1).close();
        try {
            new Database(context, "future.db").getOpenHelper().getWritableDatabase();
            // This line is reached only if opening succeeded.
            throw new AssertionError("opened a database of an unknown version");
        } catch (IllegalStateException expected) {
            // Only an IllegalStateException is caught; any other exception fails the test.
            assertTrue(expected.getMessage(), expected.getMessage().contains("migration"));
        }
    }

    @Test
    public void aConnectionPoolTimeoutReachesTheCallerAsABusyError() {
        ConnectionPools pools = new ConnectionPools();
        // With the only writer connection already taken, the task times out waiting for one.
        pools.writer.connections.add("a write");
        SQLException error = assertThrows(SQLException.class, () -> new ConnectionTask(pools, false).invoke());
        // Error code 5 is SQLite's SQLITE_BUSY.
        assertTrue(error.getMessage(), error.getMessage().startsWith("Error code: 5, message: Timed out attempting to acquire a writer connection."));
        // The message lists the pool's connections, one per tab-indented line.
        assertTrue(error.getMessage(), error.getMessage().contains("Writer pool:\n\ta write\n"));
    }

    /** A database file at the version: the oldest schema and the migrations up to that version. */
    private SQLiteDatabase create(String name, int version) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null);
        // The script is split on ";\n", so each statement must end with a semicolon at the end of
        // a line.
        for (String statement : read("/database_v1.sql").split(";\n")) {
            // (?m) removes comment lines one by one. A part left empty, such as the text after the
            // last statement, is skipped.
            String sql = statement.replaceAll("(?m)^--.*$", "").trim();
            if (!sql.isEmpty()) {
                db.execSQL(sql);
            }
        }
        List<Migration> migrations = Database.migrations();
        FrameworkSQLiteDatabase wrapped = new FrameworkSQLiteDatabase(db);
        // migrations.get(i) goes from OLDEST_VERSION + i to the next version. The size bound means
        // a version past the last migration runs all of them and only sets the number.
        for (int i = 0; i < version - Database.OLDEST_VERSION && i < migrations.size(); i++) {
            migrations.get(i).migrate(wrapped);
        }
        // The version is set by hand because these migrations run outside Room's helper.
        db.setVersion(version);
        return db;
    }

    private static long count(SupportSQLiteDatabase db, String sql) {
        try (Cursor cursor = db.query(sql)) {
            // Each query is a COUNT(*), which returns exactly one row.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }

    private static String read(String resource) {
        try (InputStream in = DatabaseTest.class.getResourceAsStream(resource)) {
            // If the resource is missing, getResourceAsStream returns null, and this line fails
            // with a NullPointerException.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
