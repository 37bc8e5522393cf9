package app.audio;

import android.database.SQLException;

/** Raises SQLite errors. */
public final class Exceptions {
    private Exceptions() {
    }

    /** Throws the SQLite error of the code (5 is SQLITE_BUSY) with the message. */
    public static void throwSqlError(String message, int errorCode) {
        // Always throws; the error code appears only in the message text.
        throw new SQLException("Error code: " + errorCode + ", message: " + message);
    }
}
