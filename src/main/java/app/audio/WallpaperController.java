package app.audio;

/** The controller of the home-screen wallpaper. */
public class WallpaperController {
}
