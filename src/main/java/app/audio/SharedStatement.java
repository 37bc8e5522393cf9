package app.audio;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/** A statement compiled once and reused (Room's SharedSQLiteStatement), with its query and database in reach. */
public abstract class SharedStatement extends SharedSQLiteStatement {
    public final RoomDatabase database;

    public SharedStatement(RoomDatabase database) {
        super(database);
        this.database = database;
    }

    @Override
    public abstract String createQuery();
}
