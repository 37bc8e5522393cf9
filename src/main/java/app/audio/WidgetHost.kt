package app.audio

/** Hosts the home screen's widgets: their options and sizes. */
class WidgetHost(private val widgets: WidgetsFactory) {
    /** Binds the widgets again: their sizes are set anew. */
    fun refresh() {
        for (widget in widgets.state.widgets) updateWidget(widget, widget.options, widget.width)
    }

    fun updateWidget(widget: WidgetsFactory.Widget, options: Int, width: Int) {
        widget.options = options
        widget.width = width
    }

    fun updateAll(list: List<WidgetsFactory.Widget>, update: (WidgetsFactory.Widget) -> Unit) = list.forEach(update)

    fun resize(widget: WidgetsFactory.Widget, height: Int) {
        widget.height = height
    }
}
