package app.audio;

/** The launcher's wallpaper manager; it also answers for WallpaperSource. */
public class WallpaperManager2 implements WallpaperSource {
}
