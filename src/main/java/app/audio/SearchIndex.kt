package app.audio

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

    /**
     * The database is resolved on first use, and the observer is registered at that point, only
     * once; after that, any write to App or Shortcut marks the index stale.
     */
    private val database by lazy {
        KoinJavaComponent.get<Database>(Database::class.java).also {
            it.invalidationTracker.addObserver(object : InvalidationTracker.Observer("App", "Shortcut") {
                // This only marks the index stale, so a burst of writes costs one reload at the
                // next search.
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
        // The flag is cleared before loading, so an invalidation that arrives during the load
        // marks the index stale again rather than being lost.
        if (stale) {
            stale = false
            items = load()
        }
        // An empty normalized query matches every item, since every label contains it.
        val query = CheckAppsChangedTask.normalize(text)
        return items.filter { it.first.contains(query) }.map { it.second }
    }

    /** The saved apps but the DISABLED or HIDDEN ones, and the shortcuts but the hidden ones, as the home list has them. */
    private fun load(): List<Pair<String, ResultHolder>> {
        val saved = SavedApps(database)
        val host = KoinJavaComponent.get<AppHost>(AppHost::class.java)
        val items = ArrayList<Pair<String, ResultHolder>>()
        saved.loadAll(CheckAppsChangedTask.DISABLED or CheckAppsChangedTask.HIDDEN).forEach { app ->
            app.result(host)?.let { items.add(app.normalizedLabel to it) }
        }
        val executor = KoinJavaComponent.get<ShortcutExecutor>(ShortcutExecutor::class.java)
        val assets = KoinJavaComponent.get<DefaultAssets>(DefaultAssets::class.java)
        saved.loadShortcuts().forEach { (shortcut, normalizedLabel) ->
            items.add(normalizedLabel to ShortcutLaunchAction(shortcut, host, executor, assets))
        }
        // Sorted by the shown label, lowercased, not by the normalized label that matching uses.
        return items.sortedBy { it.second.labelText.lowercase() }
    }
}
