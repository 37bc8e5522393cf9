package app.audio;

/** The launcher's settings, as other components look them up. */
public interface LauncherSettings {
}
