package app.audio;

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/** Holds the wrapper of the framework database that an open helper last handed out. */
public final class DbRefHolder {
    /**
     * This is null until an open helper has set it.
     */
    public FrameworkSQLiteDatabase db;
}
