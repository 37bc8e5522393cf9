package app.audio

/** The wallpapers of a collection's grid; the views are told when they change. */
class WallpaperGridAdapter(private val onChanged: () -> Unit) {
    val items = ArrayList<Any>()

    /** Empties the grid. */
    fun reset() {
        items.clear()
        // Views are told even when the grid is left empty.
        onChanged()
    }

    /** Adds loaded wallpapers to the grid. */
    fun addAll(wallpapers: List<Any>) {
        items.addAll(wallpapers)
        onChanged()
    }

    /**
     * For changes made straight to items, which do not notify by themselves.
     */
    fun notifyDataSetChanged() = onChanged()
}
