package app.audio;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A SQLite open helper of the app; its readable database is the writable one, as the framework helper's is. */
public interface DatabaseHelper extends SupportSQLiteOpenHelper {
    @Override
    default SupportSQLiteDatabase getReadableDatabase() {
        // This is the writable database itself, so reads and writes share one connection.
        return getWritableDatabase();
    }
}
