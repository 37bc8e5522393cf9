package app.audio

/** A tile of a sheet: text, message, icon, the indicator its layout shows, and what a tap runs. */
class SheetTile(
        @JvmField val text: CharSequence,
        @JvmField val message: CharSequence?,
        @JvmField val onClick: DialogAction?,
        @JvmField val style: SheetStyle,
        @JvmField val secondaryAction: DialogAction?,
        @JvmField val clickListener: TileCallback?,
        position: Int,
        @JvmField val icon: Any?,
        @JvmField var checked: Boolean,
        @JvmField val layout: Int,
        @JvmField val cardStyle: TileStyle,
        @JvmField val enabled: Boolean,
        @JvmField val closeOnClick: Boolean,
        @JvmField val longClickListener: TileCallback?) : SheetItem(position) {
    /** What tells this tile apart from the others of its sheet, such as a chosen answer. */
    @JvmField var key: Any? = null
}
