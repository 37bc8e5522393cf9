package dralalio.launcher.theming.wallpapers

import androidx.appcompat.app.AppCompatActivity
import app.audio.WallpaperGridAdapter

/**
 * The screen of one wallpaper collection: a grid of its wallpapers, loaded in the screen's scope (TaskRunner 21
 * reloads it). Its layout and its source of wallpapers belong to the themes area.
 */
class WallpaperCollectionActivity : AppCompatActivity() {
    /** The grid's adapter, set when the screen's views are made. */
    @JvmField var gridAdapter: WallpaperGridAdapter? = null

    /** Loads the collection's wallpapers; set with the collection the screen shows. */
    @JvmField var loader: (suspend () -> List<Any>)? = null

    /** Shows the grid's current items. */
    fun refreshContent() {
        // Redraws every cell. Before the views exist there is no adapter, and nothing happens.
        gridAdapter?.notifyDataSetChanged()
    }
}
