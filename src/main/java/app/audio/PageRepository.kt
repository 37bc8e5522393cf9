package app.audio

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** A page of a paged list: how many items to skip, and how many to take at most. */
class PageRequest(@JvmField val offset: Int, @JvmField val limit: Int)

/** One item of a page: its row id, its item type (0 app, 2 shortcut, as CustomIcon keeps them) and its label. */
data class PageItem(@JvmField val id: Long, @JvmField val itemType: Int, @JvmField val label: String)

/** The items of the app database. */
interface ItemDao

/** The items of the app database, read from it. */
class ItemDaoImpl(@JvmField val database: dralalio.launcher.savesystem.Database) : ItemDao

/** Reads the apps and the shortcuts of the database a page at a time, by label, off the main thread. */
class PageRepository(@JvmField val dao: ItemDao) {
    /**
     * The database read runs on Dispatchers.IO; the caller suspends until the page is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun appsPage(request: PageRequest): List<PageItem> =
        withContext(Dispatchers.IO, LoadPageLambda(this, request, null, 0) as suspend CoroutineScope.() -> List<PageItem>)

    /**
     * The unchecked cast holds while LoadPageLambda is a suspend block on CoroutineScope returning
     * the page's items.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun shortcutsPage(request: PageRequest): List<PageItem> =
        withContext(Dispatchers.IO, LoadPageLambda(this, request, null, 1) as suspend CoroutineScope.() -> List<PageItem>)
}
