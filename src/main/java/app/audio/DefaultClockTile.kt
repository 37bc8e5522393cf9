package app.audio

import android.view.ViewGroup
import android.widget.TextView
import dralalio.launcher.R

/** The tile of the default clock style: the clock text as one line, above the detail line. */
class DefaultClockTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource) :
    BaseTile(R.layout.home_tile_at_a_glance_default, parent, callback, source) {
    private val clockText: TextView = view.findViewById(R.id.clock_text)

    init {
        // The clock area is registered both as the tile and for layout once, when the tile is made
        // and before any bind.
        view.findViewById<ViewGroup>(R.id.clock).also {
            callback.registerTile(this, it)
            callback.registerLayout(this, it)
        }
    }

    override fun bind(item: TileItem, state: TileState) {
        // Any other item type throws IllegalArgumentException, because the style is read from this
        // item.
        require(item is DefaultClockItem)
        clockText.text = state.clockText
        clockText.applyStyle(item.style)
        super.bind(item, state)
    }
}
