package app.audio

import android.view.ViewGroup

/** The day-of-week style, resolved: the style of the time and details, and the coloured style of the day name (DayOfWeekTile). */
data class DayOfWeekItem(@JvmField val style: TileTextStyle, @JvmField val colorStyle: TileTextStyle) : ClockStyle {
    /**
     * Each call makes a new DayOfWeekTile, and neither style is passed to it here.
     */
    override fun createTile(parent: ViewGroup, callback: TileInteractions, source: TileDataSource): BaseTile =
        DayOfWeekTile(parent, callback, source)
}
