/*
 * Runs pageLoadBlock on the IO dispatcher, then wraps its list with the caller's context, source
 * and cursor in a PageResult.
 */
package app.audio

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PageLoader {
    suspend fun loadPages(
        context: Context,
        source: PageSource,
        cursor: PageCursor
    ): PageResult {
        // The caller suspends until the block returns, and any exception it throws propagates out
        // of loadPages.
        val loadedPages: List<*> = withContext(Dispatchers.IO) {
            pageLoadBlock(source)
        }

        return PageResult(
            context = context,
            source = source,
            cursor = cursor,
            pages = loadedPages
        )
    }
}
