package app.audio;

import androidx.room.RoomDatabase;

import kotlin.jvm.functions.Function1;

/** Runs a query body on a database connection, off the main thread, in a transaction when asked. */
public final class DatabaseCalls {
    private DatabaseCalls() {
    }

    /**
     * Runs block with a connection to the database and returns its result. The database has one connection,
     * so readOnly only tells what the block does.
     */
    public static Object performQuery(RoomDatabase database, boolean readOnly, boolean inTransaction,
            Function1 block) {
        // Throws on the main thread or inside a suspending transaction.
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        if (inTransaction) {
            // The block's result is returned; if it throws, the transaction is rolled back.
            return database.runInTransaction(
                    () -> block.invoke(new DatabaseConnection(database.getOpenHelper().getWritableDatabase())));
        }
        // Without a transaction, each statement in the block commits on its own.
        return block.invoke(new DatabaseConnection(database.getOpenHelper().getWritableDatabase()));
    }
}
