package dralalio.launcher.savesystem;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import app.audio.ActionDispatcher;
import app.audio.DatabaseMigration;
import app.audio.DatabaseOpenParams;
import app.audio.EventDao;
import app.audio.MigrationDb;
import app.audio.SurveyDao;
import app.audio.SurveyDaoImpl;

import dralalio.launcher.R;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function1;

/**
 * The launcher's own database (launcher.db) on Room: a new file gets the schema of R.raw.database_schema,
 * an older file is migrated to it step by step.
 */
public class Database extends RoomDatabase {
    /** The version of the oldest schema the migrations start from. */
    public static final int OLDEST_VERSION = 1;

    /** The version of the schema in R.raw.database_schema. */
    public static final int VERSION = 21;

    /**
     * The statements of R.raw.database_schema, read once. They create new files and give the table
     * names and the identity hash.
     */
    private final List<String> schema;

    /**
     * Both DAOs are made lazily with double-checked locking. The fields are volatile so another
     * thread never sees a partly built DAO.
     */
    private volatile SurveyDao surveyDao;

    private volatile EventDao eventDao;

    public Database(Context context) {
        this(context, "launcher.db");
    }

    public Database(Context context, String name) {
        // Read before init(), because init() makes the open helper, which needs the schema's
        // statements and hash.
        this.schema = readSchema(context);
        MigrationContainer migrations = new MigrationContainer();
        migrations.addMigrations(migrations());
        // The open helper is DatabaseOpenParams, the framework SQLiteOpenHelper of the app.
        SupportSQLiteOpenHelper.Factory openHelpers = configuration -> new DatabaseOpenParams(configuration.context,
                configuration.name, configuration.callback, false, configuration.allowDataLossOnRecovery);
        init(new DatabaseConfiguration(context, name, openHelpers, migrations, Collections.emptyList(), false,
                JournalMode.WRITE_AHEAD_LOGGING, ArchTaskExecutor.getIOThreadExecutor(),
                ArchTaskExecutor.getIOThreadExecutor(), null, true, false, null, null, null, null, null,
                Collections.emptyList(), Collections.emptyList()));
    }

    /**
     * The schema steps in the order their tables imply: the old entity tables get their last columns, then
     * become App, Feed, Widget, Shortcut and Oc, and the later tables and columns follow.
     */
    public static List<Migration> migrations() {
        // Step i migrates version OLDEST_VERSION + i to the next one, so the array order is the
        // version order. For example, i = 0 gives 1→2 and the 20th step gives 20→21, which matches
        // VERSION. A new schema version needs one more step appended and VERSION raised by one.
        Function1[] steps = {
                new ActionDispatcher(29), new ActionDispatcher(27), new DatabaseMigration(1),
                new DatabaseMigration(0), new DatabaseMigration(2), new DatabaseMigration(3),
                new DatabaseMigration(4), new DatabaseMigration(5), new DatabaseMigration(6),
                new DatabaseMigration(7), new DatabaseMigration(8), new DatabaseMigration(10),
                new DatabaseMigration(11), new DatabaseMigration(12), new DatabaseMigration(13),
                new DatabaseMigration(14), new DatabaseMigration(15), new DatabaseMigration(16),
                new DatabaseMigration(17), new ActionDispatcher(28)};
        List<Migration> migrations = new ArrayList<>();
        for (int i = 0; i < steps.length; i++) {
            // Copied to a local for each pass, so the anonymous Migration captures this step
            // rather than the loop index.
            Function1 step = steps[i];
            migrations.add(new Migration(OLDEST_VERSION + i, OLDEST_VERSION + i + 1) {
                @Override
                public void migrate(SupportSQLiteDatabase db) {
                    // DatabaseMigration's bodies run on the database as MigrationDb, ActionDispatcher's on the
                    // database itself.
                    step.invoke(step instanceof DatabaseMigration ? new MigrationDb(db) : db);
                }
            });
        }
        return migrations;
    }

    /** The DAO of the Survey table, made once. */
    public SurveyDao surveyDao() {
        // Checked again under the lock, so two threads that both see null still build only one
        // DAO.
        if (this.surveyDao == null) {
            synchronized (this) {
                if (this.surveyDao == null) {
                    this.surveyDao = new SurveyDaoImpl(this);
                }
            }
        }
        return this.surveyDao;
    }

    /** The DAO of the usage rows (activity spans, app launches, notifications) by time range, made once. */
    public EventDao dao() {
        if (this.eventDao == null) {
            synchronized (this) {
                if (this.eventDao == null) {
                    this.eventDao = new EventDao(this);
                }
            }
        }
        return this.eventDao;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Blank and comment lines are skipped by readSchema, so they leave the hash unchanged. Any
        // edit inside a statement changes it.
        RoomOpenHelper callback = new RoomOpenHelper(config, new SchemaDelegate(), identityHash(this.schema));
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    /** Room builds the tracker while constructing the database, before the schema is read, so it names the tables itself. */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // This list is kept by hand, separately from the schema. A table added to the schema must
        // be added here too, or its changes are not observed.
        return new InvalidationTracker(this, "Feed", "App", "Widget", "Shortcut", "Oc", "Purchase", "CustomIcon",
                "ContextualProfile", "Activity", "SimilarApp", "NotificationChannel", "Notification", "Survey",
                "RemoteFontMetadata");
    }

    @Override
    public void clearAllTables() {
        // Deleting rows is blocking work, so calling this on the main thread throws.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // Deferring the foreign-key checks to the commit lets the tables be emptied in schema
        // order whatever references they hold; by commit time every table is empty.
        db.execSQL("PRAGMA defer_foreign_keys = TRUE");
        beginTransaction();
        try {
            // All deletes run in one transaction, so a failure part-way rolls back every table.
            for (String table : tableNames(this.schema)) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** Creates the tables of a new file, and checks a migrated file against the same schema. */
    private final class SchemaDelegate extends RoomOpenHelper.Delegate {
        SchemaDelegate() {
            super(VERSION);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            // Every statement of the file runs, including any index statements, not only the
            // CREATE TABLE ones.
            for (String statement : schema) {
                db.execSQL(statement);
            }
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Only the tables are dropped; SQLite drops their indexes with them.
            for (String table : tableNames(schema)) {
                db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
            }
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // mDatabase is set before the invalidation tracker is initialised on the same file.
            mDatabase = db;
            // SQLite turns foreign-key enforcement on per connection, so it is switched on at
            // every open.
            db.execSQL("PRAGMA foreign_keys = ON");
            internalInitInvalidationTracker(db);
        }

        @Override
        public void onPreMigrate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onPostMigrate(SupportSQLiteDatabase db) {
        }

        /**
         * Every table of the schema must be in the file with the same columns, keys and indexes; the columns'
         * default values are not compared, as a migration gives an added column the default its old rows need.
         */
        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // The expected tables are built in an in-memory database from the same statements.
            // That database is closed when the check ends, whether it passes or not.
            try (SupportSQLiteDatabase expected = new FrameworkSQLiteDatabase(SQLiteDatabase.create(null))) {
                createAllTables(expected);
                for (String table : tableNames(schema)) {
                    TableInfo want = TableInfo.read(expected, table);
                    TableInfo found = TableInfo.read(db, table);
                    // The first table that differs fails the check. Tables that exist in the file
                    // but not in the schema are not looked at.
                    if (!shape(want).equals(shape(found))) {
                        return new RoomOpenHelper.ValidationResult(false,
                                table + "\n Expected: " + want + "\n Found: " + found);
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /** The columns (name, type, not null, key position), foreign keys and indexes of a table. */
    private static List<Object> shape(TableInfo table) {
        List<Object> shape = new ArrayList<>();
        // Columns are sorted by name, so their order in the file does not matter. ALTER TABLE ADD
        // COLUMN appends columns at the end, which would otherwise break the comparison.
        for (TableInfo.Column column : new TreeMap<>(table.columns).values()) {
            shape.add(Arrays.asList(column.name, column.affinity, column.notNull, column.primaryKeyPosition));
        }
        shape.add(table.foreignKeys);
        shape.add(table.indices);
        return shape;
    }

    /** The statements of R.raw.database_schema, each ending at a line that ends with ';'. */
    private static List<String> readSchema(Context context) {
        String text;
        try (InputStream in = context.getResources().openRawResource(R.raw.database_schema)) {
            text = new String(ByteStreamsKt.readBytes(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        List<String> statements = new ArrayList<>();
        StringBuilder statement = new StringBuilder();
        // Lines are split on '\n' only. A trailing '\r' stays on the line, but trim() still finds
        // the ';' before it.
        for (String line : text.split("\n")) {
            // Only a line whose first characters are "--" is skipped. An indented "--" line stays
            // in the statement.
            if (line.trim().isEmpty() || line.startsWith("--")) {
                continue;
            }
            statement.append(line).append('\n');
            // A ';' counts only at the end of a line, and text after the last such line is never
            // added.
            if (line.trim().endsWith(";")) {
                // For example, the lines "CREATE TABLE `App` (" and "`id` INTEGER);" make one
                // statement with a line break between them.
                statements.add(statement.toString().trim());
                statement.setLength(0);
            }
        }
        return statements;
    }

    /** The tables that the schema creates, in its order. */
    private static List<String> tableNames(List<String> schema) {
        List<String> names = new ArrayList<>();
        for (String statement : schema) {
            // For example, "CREATE TABLE `App` (...)" gives App: the text before '(' is trimmed
            // and any quotes or backticks are removed.
            if (statement.startsWith("CREATE TABLE")) {
                String name = statement.substring("CREATE TABLE".length()).trim();
                name = name.substring(0, name.indexOf('(')).trim();
                names.add(name.replaceAll("[\"`']", ""));
            }
        }
        return names;
    }

    /** The hash Room keeps in the file to tell whether the file has this schema. */
    private static String identityHash(List<String> schema) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // The statements are hashed back to back, with no separator between them.
            for (String statement : schema) {
                md5.update(statement.getBytes(StandardCharsets.UTF_8));
            }
            // Signum 1 keeps the digest positive, and %032x pads it to 32 hex digits, keeping
            // leading zeros that BigInteger would drop.
            return String.format("%032x", new BigInteger(1, md5.digest()));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
