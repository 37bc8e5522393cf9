package app.audio;

/** Something a theme's appearance is taken from; it owns the appearance state (ThemeOwner). */
public interface ThemeSource {
}
