package app.audio;

/** A listener of theme changes, as other components look it up. */
public interface ThemeListener {
    /** The home screen's text changed between dark and light. */
    default void onDarkTextChanged() {
    }

    /** The theme's colour palette changed. */
    default void onColorPaletteChanged() {
    }

    /** Another wallpaper was set; [resetOverrides] when the user's colour and text choices were reset with it. */
    default void onWallpaperChanged(int wallpaperId, boolean resetOverrides) {
    }
}
