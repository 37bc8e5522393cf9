package app.audio;

/** The settings store that a ServiceBundle falls back to. */
public final class FallbackSettingsStore {
}
