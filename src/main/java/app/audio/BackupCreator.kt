package app.audio

import android.content.Context
import java.io.File

/** Backs up the app's database into files/backups. */
class BackupCreator(private val context: Context) {
    /** Copies the database; [replace]: the last backup is replaced, else a new one is added. */
    fun create(replace: Boolean): File? {
        val database = context.getDatabasePath("database")
        if (!database.exists()) return null
        val dir = File(context.filesDir, "backups").apply { mkdirs() }
        val target = if (replace) File(dir, "backup.db") else File(dir, "backup-${System.currentTimeMillis()}.db")
        return database.copyTo(target, overwrite = true)
    }
}
