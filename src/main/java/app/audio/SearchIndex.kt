package app.audio

import android.content.ComponentName
import androidx.room.InvalidationTracker
import dralalio.launcher.savesystem.Database
import org.koin.java.KoinJavaComponent

/**
 * A component of the registry (ActionDispatcher's module body 14); it also resolves as a SearchSource. It holds the
 * apps and shortcuts that the home list shows, by their normalized labels, and reads them again for the search after
 * rebuild(), or once a transaction has written the saved apps or shortcuts (the installed-apps sync).
 */
class SearchIndex : SearchSource {
    /** Whether the index must be built again before the next search. */
    @Volatile
    var stale = true

    private var items: List<Pair<String, ResultHolder>> = emptyList()

    private val database by lazy {
        KoinJavaComponent.get<Database>(Database::class.java).also {
            it.invalidationTracker.addObserver(object : InvalidationTracker.Observer("App", "Shortcut") {
                override fun onInvalidated(tables: Set<String>) = rebuild()
            })
        }
    }

    /** Builds the index again before the next search. */
    fun rebuild() {
        stale = true
    }

    /** The items whose normalized labels contain the normalized [text], by label; read again first when stale. */
    override fun search(text: String): List<ResultHolder> {
        if (stale) {
            stale = false
            items = load()
        }
        val query = CheckAppsChangedTask.normalize(text)
        return items.filter { it.first.contains(query) }.map { it.second }
    }

    /** The saved apps but the DISABLED or HIDDEN ones, and the shortcuts but the hidden ones, as the home list has them. */
    private fun load(): List<Pair<String, ResultHolder>> {
        val db = database.openHelper.writableDatabase
        val host = KoinJavaComponent.get<AppHost>(AppHost::class.java)
        val items = ArrayList<Pair<String, ResultHolder>>()
        db.query("SELECT id, package_name, class_name, user, label, normalized_label FROM App WHERE flags & ? = 0",
            arrayOf<Any>(CheckAppsChangedTask.DISABLED or CheckAppsChangedTask.HIDDEN)).use {
            while (it.moveToNext()) {
                val user = host.userManager.getUserForSerial(it.getLong(3)) ?: continue
                items.add(it.getString(5) to AppResult(AppInfo(ComponentName(it.getString(1), it.getString(2)), user),
                    false, false, null, it.getString(4), host, it.getInt(0)))
            }
        }
        val executor = KoinJavaComponent.get<ShortcutExecutor>(ShortcutExecutor::class.java)
        val assets = KoinJavaComponent.get<DefaultAssets>(DefaultAssets::class.java)
        // Flags 8 and 32 mark hidden shortcuts.
        db.query("SELECT id, package_name, user, shortcut_id, launch_intents, label, long_label, categories, flags, type," +
            " icon_color, rank, normalized_label FROM Shortcut WHERE flags & ? = 0", arrayOf<Any>(40)).use {
            while (it.moveToNext()) {
                val shortcut = ShortcutEntity(it.getInt(0), it.getString(1), it.getLong(2), it.getString(3),
                    it.getString(4), it.getString(5), it.getString(6) ?: it.getString(5), it.getString(7), it.getInt(8),
                    it.getInt(9), it.getInt(10), it.getInt(11))
                items.add(it.getString(12) to ShortcutLaunchAction(shortcut, host, executor, assets))
            }
        }
        return items.sortedBy { it.second.labelText.lowercase() }
    }
}
