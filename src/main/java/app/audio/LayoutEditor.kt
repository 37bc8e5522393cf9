package app.audio

/** Edits the home screen's layout: its state, and the channel its dialog shows on. */
class LayoutEditor(private val layout: WidgetLayout, val sendChannel: SendChannel) {
    /** The layout's state. */
    class State(val topPadding: Int)

    /**
     * A new State is built on each read, from the layout's current padding.
     */
    val state: State get() = State(layout.topPadding)

    fun setTopPadding(padding: Int) = layout.setTopPadding(padding)
}
