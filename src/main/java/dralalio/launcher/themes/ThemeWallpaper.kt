package dralalio.launcher.themes

/** The wallpaper a theme comes with. */
sealed class ThemeWallpaper {
    /** A wallpaper of the wallpaper collections, named by its group (such as "abstract") and its item (such as "plasma"). */
    data class WallpaperCollection(val group: String, val item: String) : ThemeWallpaper()
}
