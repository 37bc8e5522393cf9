package app.audio

import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The home screen's widgets: the home list's Widget rows, the scope they load in, and the page requests. */
class WidgetsFactory(val scope: CoroutineScope, private val dao: WidgetDao, private val host: LauncherWidgetHost) {
    /** One home widget: its row's id, its flags (0x40: large) and its size in dp. */
    class Widget(val id: Long, var options: Int, var width: Int = 0, var height: Int = 0)

    /** The widgets shown. */
    class State(val widgets: List<Widget>)

    /** The pages asked to be shown: the widget of that index, which the home list brings into view. */
    class PageRequests {
        val observers = CopyOnWriteArrayList<(Int) -> Unit>()
        /**
         * Runs each observer in turn on the caller's thread. The copy-on-write list lets observers
         * be added or removed during a call.
         */
        fun request(page: Int) = observers.forEach { it(page) }
    }

    /** The widgets as their rows are saved. */
    val state: State get() = State(dao.loadAll().map { Widget(it.item.id, it.item.flags, it.width, it.height) })
    val pageRequests = PageRequests()

    /** What shows the widgets: told on the main thread when they have changed. */
    val observers = CopyOnWriteArrayList<Runnable>()

    fun changed() = observers.forEach { it.run() }

    /** Loads the widgets again: the widget host makes their views anew, and the home list shows them. */
    suspend fun reload() = withContext(Dispatchers.Main) {
        // Cleared before observers are told, so the home list finds no old views to reuse.
        host.views.clear()
        changed()
    }
}
