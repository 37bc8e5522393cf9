package app.audio;

/** A listener of theme changes, as other components look it up. */
public interface ThemeListener {
}
