package app.audio;

/** The companion of the home activity. */
public interface HomeCompanion {
}
