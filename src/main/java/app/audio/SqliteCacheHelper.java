package app.audio;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * The framework open helper behind DatabaseOpenParams: it hands the callback (Room's open helper,
 * which creates and migrates the schema) the database wrapped for androidx.sqlite.
 */
public final class SqliteCacheHelper extends SQLiteOpenHelper {
    public final DbRefHolder dbRef;
    public final SupportSQLiteOpenHelper.Callback callback;
    public final boolean allowDataLossOnRecovery;

    public SqliteCacheHelper(Context context, String name, DbRefHolder dbRef,
            SupportSQLiteOpenHelper.Callback callback, boolean allowDataLossOnRecovery) {
        // Fields cannot be read before super returns, so the corruption handler captures the
        // constructor's dbRef and callback instead.
        super(context, name, null, callback.version,
                corrupted -> callback.onCorruption(wrap(dbRef, corrupted)));
        this.dbRef = dbRef;
        this.callback = callback;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
    }

    /** The database, opened (and created or migrated) on the first call. */
    public final SupportSQLiteDatabase getDatabase(boolean writable) {
        // The first open runs onConfigure, then onCreate, onUpgrade or onDowngrade against
        // callback.version, and then onOpen.
        SQLiteDatabase database = writable ? getWritableDatabase() : getReadableDatabase();
        return wrap(this.dbRef, database);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        this.callback.onConfigure(wrap(this.dbRef, db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        this.callback.onCreate(wrap(this.dbRef, db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onUpgrade(wrap(this.dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.callback.onDowngrade(wrap(this.dbRef, db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        this.callback.onOpen(wrap(this.dbRef, db));
    }

    @Override
    public synchronized void close() {
        super.close();
        // Drops the wrapper of the closed database so it is never handed out again.
        this.dbRef.db = null;
    }

    /**
     * Reuses the cached wrapper while it wraps this very database, so callbacks and getDatabase
     * share one wrapper per open database. Otherwise a new wrapper replaces the cached one.
     */
    private static FrameworkSQLiteDatabase wrap(DbRefHolder dbRef, SQLiteDatabase database) {
        FrameworkSQLiteDatabase wrapped = dbRef.db;
        if (wrapped == null || !wrapped.isDelegate(database)) {
            wrapped = new FrameworkSQLiteDatabase(database);
            dbRef.db = wrapped;
        }
        return wrapped;
    }
}
