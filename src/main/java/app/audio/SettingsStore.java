package app.audio;

/** The store of the launcher's settings. */
public class SettingsStore {
}
