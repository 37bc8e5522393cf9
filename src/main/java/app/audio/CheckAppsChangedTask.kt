package app.audio

import android.content.pm.LauncherActivityInfo
import androidx.sqlite.db.SimpleSQLiteQuery
import java.text.Normalizer
import kotlinx.coroutines.coroutineScope

/** A piece of the app loader's work, run in turn by the ReceiverTaskQueue. */
interface LoaderTask {
    suspend fun run(model: LoaderModel)
}

/**
 * The installed-apps sync: AppsChangeChecker compares the saved app rows with the installed activities, and the
 * rows are written to match: new or changed apps upserted, missing ones disabled, hidden and then removed.
 */
class CheckAppsChangedTask : LoaderTask {
    override suspend fun run(model: LoaderModel) {
        // coroutineScope waits for all the checker's child coroutines before any row is written.
        val result = coroutineScope { AppsChangeChecker(model).invoke(this) }
        // One timestamp serves every row written and the saved time of the last check.
        val now = System.currentTimeMillis()
        val db = model.database.openHelper.writableDatabase
        // One transaction, so the rows change together or not at all.
        model.database.runInTransaction {
            for (key in result.upsert) {
                // A key without its activity info is skipped.
                val info = result.infos[key] ?: continue
                upsert(model, db, key, info, now)
            }
            val where = " WHERE package_name = ? AND class_name = ? AND user = ?"
            for (key in result.disable) {
                // Disabling keeps the row and its other flags, and only sets the disabled bit.
                db.execSQL("UPDATE App SET flags = flags | $DISABLED, last_updated_date = ?$where", args(now, key))
            }
            for (key in result.hide) {
                // Hiding clears the disabled bit and sets the hidden one.
                db.execSQL("UPDATE App SET flags = (flags & ~$DISABLED) | $HIDDEN, last_updated_date = ?$where",
                    args(now, key))
            }
            for (key in result.remove) {
                // A delete takes no time argument, so args gets null for it.
                db.execSQL("DELETE FROM App$where", args(null, key))
            }
        }
        // An incomplete list leaves the time of the last full check as it was.
        if (result.hasChanges) {
            model.prefs.edit().putLong(LAST_UPDATED_DB_TIME, now).putString(AppsRepository.LABEL_LOCALE, result.state.locale)
                .apply()
        }
    }

    private fun upsert(
        model: LoaderModel, db: androidx.sqlite.db.SupportSQLiteDatabase, key: AppEntry.Key,
        info: LauncherActivityInfo, now: Long,
    ) {
        val label = info.label.toString()
        val packageInfo = PackageInfoUtil.get(model.context.packageManager, key.component.packageName)
        val icon = ValueProviderFactory(17, IconBitmapHolder(info.getIcon(0))).invoke() as ByteArray
        // An UPDATE, then an INSERT where no row was there: upserts run on SQLite before 3.24 (Android 10 and older) too.
        val update = db.compileStatement("UPDATE App SET flags = flags & ~${DISABLED or HIDDEN}, icon = ?," +
            " version_code = ?, last_updated_date = ?, label = ?, normalized_label = ? WHERE package_name = ? AND" +
            " class_name = ? AND user = ?")
        // Zero when the package info cannot be read.
        val versionCode = packageInfo?.longVersionCode ?: 0L
        // The bind order follows the placeholders: the five set values, then the three key
        // columns.
        SimpleSQLiteQuery.bind(update, arrayOf(icon, versionCode, now, label, normalize(label), *args(null, key)))
        // A row was updated, so no insert is needed; otherwise the INSERT below adds the row.
        if (update.executeUpdateDelete() > 0) return
        // New rows start with no flags and with zero icon colour, categories, store category,
        // usage and rank. The install date falls back to now.
        db.execSQL(
            "INSERT INTO App (package_name, class_name, user, flags, icon, icon_color, version_code, install_date," +
                " added_to_db_date, last_updated_date, label, normalized_label, categories, store_cat, usage, rank)" +
                " VALUES (?, ?, ?, 0, ?, 0, ?, ?, ?, ?, ?, ?, 0, 0, 0, 0)",
            arrayOf(key.component.packageName, key.component.className, key.userId, icon, versionCode,
                packageInfo?.firstInstallTime ?: now, now, now, label, normalize(label))
        )
    }

    private fun args(first: Long?, key: AppEntry.Key): Array<Any?> {
        val keyArgs = arrayOf<Any?>(key.component.packageName, key.component.className, key.userId)
        // For example, first 5 gives [5, package, class, user], and null gives only the three key
        // values.
        return if (first == null) keyArgs else arrayOf(first, *keyArgs)
    }

    companion object {
        /** The label as search compares it (the rows' normalized_label, a search's text): lower case, without accents. */
        fun normalize(label: String): String =
            Normalizer.normalize(label, Normalizer.Form.NFD).replace(Regex("\\p{Mn}+"), "").lowercase()

        const val LAST_UPDATED_DB_TIME = "dralalio.launcher.key.LAST_UPDATED_DB_TIME"
        /** App row flags: the activity is gone (0x100), and it has been gone long enough to be hidden (0x200). */
        const val DISABLED = 0x100
        const val HIDDEN = 0x200
    }
}
