package app.audio

import android.content.Context
import android.content.pm.PackageManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The apps' labels as the launcher shows them: the saved App rows' labels, read from the package manager. */
class LabelCache(private val context: Context, private val database: Database) {
    /** Reads each saved app's label again into its row; the home list, which follows the App table, shows it. */
    suspend fun rebuild() = withContext(Dispatchers.IO) {
        val pm = context.packageManager
        // All rows change in one transaction, so the home list sees every label change together
        // rather than one row at a time.
        database.runInTransaction {
            for (app in SavedApps(database).loadAll()) {
                val label = try {
                    pm.getActivityInfo(app.componentName, 0).loadLabel(pm).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    // An app whose activity can no longer be found keeps its old label, and the
                    // other apps are still updated.
                    continue
                }
                // normalized_label is rewritten along with label, so matching on it follows the
                // new text.
                database.openHelper.writableDatabase.execSQL("UPDATE App SET label = ?, normalized_label = ? WHERE id = ?",
                    arrayOf<Any>(label, CheckAppsChangedTask.normalize(label), app.id))
            }
        }
    }

    suspend fun refresh() = rebuild()
}
