package app.audio;

/** Whether the home screen's text is light (over dark surfaces) or dark (over light ones). */
public enum TextThemeMode {
    LIGHT,
    DARK
}
