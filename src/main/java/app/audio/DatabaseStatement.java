package app.audio;

import android.database.DatabaseUtils;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import java.util.ArrayList;
import java.util.List;

/**
 * One prepared SQL statement, with the values bound to its parameters: a query is stepped through its
 * result rows, any other statement runs on its first step or on execute.
 */
public final class DatabaseStatement implements DbStatement {
    public final SupportSQLiteDatabase database;

    public final String sql;

    private android.database.Cursor cursor;

    /** The values of the parameters, by index from 1. */
    private final List<Object> arguments = new ArrayList<>();

    public DatabaseStatement(SupportSQLiteDatabase database, String sql) {
        this.database = database;
        this.sql = sql;
    }

    @Override
    public final void bindLong(int index, long value) {
        // Pads with nulls so the slot exists: binding index 3 first gives [null, null, value].
        while (this.arguments.size() < index) {
            this.arguments.add(null);
        }
        // Indexes start at 1 as in SQLite; an index of 0 or less throws.
        this.arguments.set(index - 1, value);
    }

    /** Moves to the next result row; false once the rows are used up, and always for a statement without rows. */
    @Override
    public final boolean step() {
        if (this.cursor == null) {
            // A statement that is not a SELECT runs here and reports no row.
            if (DatabaseUtils.getSqlStatementType(this.sql) != DatabaseUtils.STATEMENT_SELECT) {
                execute();
                return false;
            }
            // Arguments are read when the cursor opens, so later binds do not change its rows.
            this.cursor = this.database.query(new SimpleSQLiteQuery(this.sql, this.arguments.toArray()));
        }
        return this.cursor.moveToNext();
    }

    /** The value of a column of the current row. */
    public final long getLong(int column) {
        // Valid only after step has returned true.
        return this.cursor.getLong(column);
    }

    public final void execute() {
        this.database.execSQL(this.sql, this.arguments.toArray());
    }

    @Override
    public final void close() {
        // Closing a statement that never opened a cursor does nothing.
        if (this.cursor != null) {
            this.cursor.close();
        }
    }
}
