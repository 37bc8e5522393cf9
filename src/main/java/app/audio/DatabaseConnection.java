package app.audio;

import androidx.sqlite.db.SupportSQLiteDatabase;

/** An open connection to one of the app's SQLite databases, on which SQL statements are prepared. */
public final class DatabaseConnection implements DbConnection {
    public final SupportSQLiteDatabase database;

    public DatabaseConnection(SupportSQLiteDatabase database) {
        this.database = database;
    }

    @Override
    public final DatabaseStatement prepare(String sql) {
        // Each call prepares a new statement, which the caller must close.
        return new DatabaseStatement(this.database, sql);
    }
}
