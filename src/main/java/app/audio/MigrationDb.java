package app.audio;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** The database a schema migration works on, as DatabaseMigration's migration bodies see it. */
public final class MigrationDb {
    public final SupportSQLiteDatabase database;

    public MigrationDb(SupportSQLiteDatabase database) {
        this.database = database;
    }

    /**
     * Passes the SQL straight to execSQL: one statement a call, no bound arguments.
     */
    public final void execSql(String sql) {
        this.database.execSQL(sql);
    }
}
