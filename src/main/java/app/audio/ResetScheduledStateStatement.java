package app.audio;

import androidx.room.RoomDatabase;

/** WorkManager's statement that marks all unfinished work as not yet scheduled. */
public final class ResetScheduledStateStatement extends SharedStatement {
    public ResetScheduledStateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // Rows in states 2, 3 and 5 keep their value; every other row gets -1.
        return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
    }
}
