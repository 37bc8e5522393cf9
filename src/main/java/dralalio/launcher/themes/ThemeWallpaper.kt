package dralalio.launcher.themes

import kotlinx.serialization.Serializable

/** The wallpaper a theme comes with. */
@Serializable
sealed class ThemeWallpaper {
    /** A wallpaper of the wallpaper collections, named by its group (such as "abstract") and its item (such as "plasma"). */
    @Serializable
    data class WallpaperCollection(val group: String, val item: String) : ThemeWallpaper() {
        /** The name of the wallpaper's image among the drawables, such as "wallpaper_abstract_plasma". */
        val resourceName: String get() = "wallpaper_${group}_$item".replace('-', '_')
    }
}
