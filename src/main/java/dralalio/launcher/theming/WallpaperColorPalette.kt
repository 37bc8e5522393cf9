package dralalio.launcher.theming

/** The colours taken from a wallpaper, which the theme is built from. */
class WallpaperColorPalette
