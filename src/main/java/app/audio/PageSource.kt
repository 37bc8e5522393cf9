package app.audio

import android.content.Context

/** Where a page list is read from: the repository, the page, and the item type (0 apps, 2 shortcuts). */
class PageSource(@JvmField val repository: PageRepository, @JvmField val request: PageRequest, @JvmField val itemType: Int)

/** A page list as it was loaded: for whom, from where, at which cursor, and its items. */
data class PageResult(val context: Context, val source: PageSource, val cursor: PageCursor, val pages: List<*>)

/** Reads the source's page (blocking). */
fun pageLoadBlock(source: PageSource): List<*> =
    DatabaseCalls.performQuery((source.repository.dao as ItemDaoImpl).database, true, false,
        ToggleSpiciness(source.request.offset, source.request.limit, source.itemType)) as List<*>
