package app.audio

/** Hosts the home screen's widgets: their options and sizes, saved in their rows and shown by the home list. */
class WidgetHost(private val widgets: WidgetsFactory, private val dao: WidgetDao) {
    /** Binds the widgets again: their sizes are set anew. */
    fun refresh() {
        // Each widget is saved with its current options and width, so every row takes a new
        // revision and changed() runs once per widget.
        for (widget in widgets.state.widgets) updateWidget(widget, widget.options, widget.width)
    }

    fun updateWidget(widget: WidgetsFactory.Widget, options: Int, width: Int) {
        // Fields are set before save, which writes options, width and height together.
        widget.options = options
        widget.width = width
        save(widget)
    }

    /**
     * Applied in list order; nothing is saved unless update itself saves.
     */
    fun updateAll(list: List<WidgetsFactory.Widget>, update: (WidgetsFactory.Widget) -> Unit) = list.forEach(update)

    fun resize(widget: WidgetsFactory.Widget, height: Int) {
        widget.height = height
        save(widget)
    }

    private fun save(widget: WidgetsFactory.Widget) {
        dao.setSize(widget.id, widget.options, widget.width, widget.height)
        // Written first, then announced, so listeners read the saved values.
        widgets.changed()
    }
}
