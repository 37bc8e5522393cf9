package app.audio;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class DatabaseOpenParams implements DatabaseHelper {
    public final Context context;
    public final String path;
    public final SupportSQLiteOpenHelper.Callback callback;
    // Whether the file goes to the no-backup files directory.
    public final boolean noBackup;
    // Whether a corrupt database may be deleted and created again.
    public final boolean allowDataLossOnRecovery;
    public final ServiceBinding delegate;
    public boolean writeAheadLogging;

    public DatabaseOpenParams(Context context, String path,
                              SupportSQLiteOpenHelper.Callback callback, boolean noBackup,
                              boolean allowDataLossOnRecovery) {
        this.context = context;
        this.path = path;
        this.callback = callback;
        this.noBackup = noBackup;
        this.allowDataLossOnRecovery = allowDataLossOnRecovery;
        ValueProviderFactory initializer = new ValueProviderFactory(23, this);
        // The helper is built lazily through delegate on its first getValue call.
        this.delegate = new ServiceBinding(initializer);
    }

    @Override
    public void close() {
        // Only touch the helper if it has already been created
        if (delegate.value != TokenObject.UNINITIALIZED) {
            ((SqliteCacheHelper) delegate.getValue()).close();
        }
    }

    @Override
    public String getDatabaseName() {
        return path;
    }

    @Override
    public SupportSQLiteDatabase getWritableDatabase() {
        // The first call here creates the helper if it does not exist yet.
        SqliteCacheHelper helper = (SqliteCacheHelper) delegate.getValue();
        return helper.getDatabase(true);
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        if (delegate.value != TokenObject.UNINITIALIZED) {
            ((SqliteCacheHelper) delegate.getValue()).setWriteAheadLoggingEnabled(enabled);
        }
        // Recorded even when no helper exists yet, so the flag is never lost.
        writeAheadLogging = enabled;
    }
}
