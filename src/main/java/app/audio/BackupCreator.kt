package app.audio

import android.content.Context
import dralalio.launcher.savesystem.Database
import java.io.File

/** Backs up the app's database into files/backups. */
class BackupCreator(private val context: Context, private val database: Database) {
    /** Copies the database; [replace]: the last backup is replaced, else a new one is added. */
    fun create(replace: Boolean): File? {
        val db = database.openHelper.writableDatabase
        // The checkpoint moves the write-ahead log into the file, so the copy holds the last writes.
        db.query("PRAGMA wal_checkpoint(FULL)").use { it.moveToFirst() }
        // A database without a file path gives no backup.
        val file = File(db.path ?: return null)
        if (!file.exists()) return null
        // An existing folder is fine; only a missing one is made.
        val dir = File(context.filesDir, "backups").apply { mkdirs() }
        // replace always writes backup.db; otherwise the name carries the current time in
        // milliseconds, as in backup-<millis>.db.
        val target = if (replace) File(dir, "backup.db") else File(dir, "backup-${System.currentTimeMillis()}.db")
        // Overwrite is on, so a file of the same name is replaced.
        return file.copyTo(target, overwrite = true)
    }
}
