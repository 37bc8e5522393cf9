package app.audio;

import androidx.work.impl.WorkDatabase;

/** The work specs of WorkManager's database: the database and the statement that resets their scheduled state. */
public final class WorkSpecStore {
    public final WorkDatabase database;
    public final SharedStatement resetStatement;

    public WorkSpecStore(WorkDatabase database) {
        this.database = database;
        // One reset statement per store, over the same database this store holds.
        this.resetStatement = new ResetScheduledStateStatement(database);
    }
}
