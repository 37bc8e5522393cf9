package dralalio.launcher.theming.wallpapers

/** A wallpaper of the wallpaper collection, known by the package that provides it. */
data class WallpaperInfo(@JvmField val packageName: String)
