package app.audio

import kotlinx.coroutines.CoroutineScope

/** The home screen's widgets: their state, the scope they load in, and the page requests. */
class WidgetsFactory(val scope: CoroutineScope) {
    /** One home widget: its id and its option bits (0x40: large). */
    class Widget(val id: Int, var options: Int, var width: Int = 0, var height: Int = 0)

    /** The widgets shown. */
    class State(val widgets: MutableList<Widget> = ArrayList())

    /** The pages asked to be shown. */
    class PageRequests {
        val requested = ArrayList<Int>()
        fun request(page: Int) {
            requested.add(page)
        }
    }

    var state = State()
        private set
    val pageRequests = PageRequests()

    /** Loads the widgets again. */
    suspend fun reload() {
        state = State(ArrayList(state.widgets))
    }
}
