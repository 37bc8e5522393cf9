package app.audio;

import android.content.Context;

public final class DatabaseOpenParams implements DatabaseHelper {
    public final Context context;
    public final String databaseName;
    public final DatabaseErrorHandler configuration;
    public final boolean inMemory;
    public final boolean multiProcess;
    public final ServiceBinding delegate;
    public boolean writeAheadLoggingEnabled;

    public DatabaseOpenParams(Context context, String databaseName,
                              DatabaseErrorHandler configuration, boolean inMemory,
                              boolean multiProcess) {
        this.context = context;
        this.databaseName = databaseName;
        this.configuration = configuration;
        this.inMemory = inMemory;
        this.multiProcess = multiProcess;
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
        return databaseName;
    }

    @Override
    public DatabaseHandle getWritableDatabase() {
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
        writeAheadLoggingEnabled = enabled;
    }
}
