package app.audio

import androidx.room.RoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs database work off the main thread, in a transaction when asked. */
object DbCalls {
    suspend fun <R> perform(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: () -> R): R =
            withContext(Dispatchers.IO) {
                // Room's runInTransaction commits when the block returns and rolls back when it
                // throws.
                if (inTransaction) db.runInTransaction<R> { block() } else block()
            }
}
