package app.audio;

/** A source of wallpapers, as other components look it up. */
public interface WallpaperSource {
}
