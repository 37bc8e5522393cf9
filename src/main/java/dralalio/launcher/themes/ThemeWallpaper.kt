package dralalio.launcher.themes

import kotlinx.serialization.Serializable

/** The wallpaper a theme comes with. */
@Serializable
sealed class ThemeWallpaper {
    /** A wallpaper of the wallpaper collections, named by its group (such as "abstract") and its item (such as "plasma"). */
    @Serializable
    data class WallpaperCollection(val group: String, val item: String) : ThemeWallpaper()
}
