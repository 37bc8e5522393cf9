package app.audio;

/** The companion object of ThemesActivity. */
public class ThemesCompanion {
}
