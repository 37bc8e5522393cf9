package common

import dralalio.launcher.theming.WallpaperColorPalette

/** What an analysis of the wallpaper found: its palette, its IDs, and whether it is another wallpaper than before. */
class WallpaperAnalysis(
    val palette: WallpaperColorPalette,
    val isNewWallpaper: Boolean,
    val wallpaperId: Int,
    val previousWallpaperId: Int,
    val lockWallpaperId: Int,
)
