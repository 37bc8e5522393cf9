package app.audio;

import android.database.DatabaseUtils;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * One prepared SQL statement: a query is stepped through its result rows, any other statement runs on
 * its first step or on execute.
 */
public final class DatabaseStatement {
    public final SupportSQLiteDatabase database;

    public final String sql;

    private android.database.Cursor cursor;

    public DatabaseStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    /** Moves to the next result row; false once the rows are used up, and always for a statement without rows. */
    public final boolean step() {
        if (this.cursor == null) {
            if (DatabaseUtils.getSqlStatementType(this.sql) != DatabaseUtils.STATEMENT_SELECT) {
                this.database.execSQL(this.sql);
                return false;
            }
            this.cursor = this.database.query(this.sql);
        }
        return this.cursor.moveToNext();
    }

    /** The value of a column of the current row. */
    public final long getLong(int column) {
        return this.cursor.getLong(column);
    }

    public final void execute() {
        this.database.execSQL(this.sql);
    }

    public final void close() {
        if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
