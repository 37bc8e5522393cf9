package common

/** The key of a derived theme palette: wallpaper, system accent, colour override and text mode. */
data class ThemeCacheKey(val wallpaperId: Int, val accentColor: Int, val colorOverride: Int, val textMode: Int)
