package app.audio

import android.content.ComponentName
import android.content.Context
import android.os.Process
import android.os.UserManager
import dralalio.launcher.savesystem.Database
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** One widget row of the home list: the item, its label and its size in dp (0: the list's). */
class WidgetRow(@JvmField val item: WidgetItemInfo, @JvmField val label: String, @JvmField val width: Int,
    @JvmField val height: Int)

/** The Widget table of the app database: the widgets of the home list, their flags and their bound widget ids. */
class WidgetDao(private val context: Context, private val database: Database) {
    fun loadAll(): List<WidgetRow> {
        val users = context.getSystemService(UserManager::class.java)
        val rows = ArrayList<WidgetRow>()
        // The getters below read by position, so this column order must stay as written.
        database.openHelper.writableDatabase.query(
            "SELECT id, package_name, class_name, user, widget_id, flags, time_stamp, label, width, height FROM Widget"
        ).use {
            // With no ORDER BY, rows come in whatever order SQLite returns.
            while (it.moveToNext()) {
                // The user column holds a profile serial number. An unknown serial, or no
                // UserManager, falls back to this process's user.
                val user = users?.getUserForSerialNumber(it.getLong(3)) ?: Process.myUserHandle()
                val key = ComponentKey(ComponentName(it.getString(1), it.getString(2)), user)
                rows.add(WidgetRow(WidgetItemInfo(it.getLong(0), key, it.getInt(4), it.getInt(5), it.getLong(6)),
                    it.getString(7), it.getInt(8), it.getInt(9)))
            }
        }
        return rows
    }

    /** Writes the row's flags; the row takes a new revision. */
    fun setFlags(id: Long, flags: Int) {
        // time_stamp is the row's revision, set to wall-clock time; two writes in the same
        // millisecond get the same revision. An unknown id updates nothing, with no error.
        database.openHelper.writableDatabase.execSQL(
            "UPDATE Widget SET flags = ?, time_stamp = ? WHERE id = ?",
            arrayOf<Any>(flags, System.currentTimeMillis(), id)
        )
    }

    /** Writes the row's flags and size; the row takes a new revision. */
    fun setSize(id: Long, flags: Int, width: Int, height: Int) {
        // All four values are written at once; an unknown id updates nothing.
        database.openHelper.writableDatabase.execSQL(
            "UPDATE Widget SET flags = ?, width = ?, height = ?, time_stamp = ? WHERE id = ?",
            arrayOf<Any>(flags, width, height, System.currentTimeMillis(), id)
        )
    }

    /** Saves a new row for the widget bound to [appWidgetId], of the provider [key], labelled [label]. */
    fun insert(key: ComponentKey, appWidgetId: Int, label: String) {
        // New rows start with width and height 0 (the list's size), alignment 0 and flags 0; id is
        // left out of the insert.
        database.openHelper.writableDatabase.execSQL(
            "INSERT INTO Widget (package_name, class_name, user, time_stamp, widget_id, width, height, alignment, label," +
                " normalized_label, flags) VALUES (?, ?, ?, ?, ?, 0, 0, 0, ?, ?, 0)",
            arrayOf<Any>(key.componentName.packageName, key.componentName.className,
                UserManagerImpl.serialOf(context, key.user), System.currentTimeMillis(), appWidgetId, label,
                CheckAppsChangedTask.normalize(label))
        )
    }

    /** Binds the row to another widget id; the row takes a new revision, which it returns. */
    fun setWidgetId(id: Long, appWidgetId: Int): Long {
        // Read once so that the stored revision and the returned one match.
        val revision = System.currentTimeMillis()
        database.openHelper.writableDatabase.execSQL(
            "UPDATE Widget SET widget_id = ?, time_stamp = ? WHERE id = ?",
            arrayOf<Any>(appWidgetId, revision, id)
        )
        return revision
    }
}

/** Writes the widget's flags, off the main thread. */
suspend fun updateWidget(dao: WidgetDao, target: WidgetItemInfo, flags: Int) {
    // The caller resumes only after the write is done; time_stamp is bumped too.
    withContext(Dispatchers.IO) { dao.setFlags(target.id, flags) }
}
