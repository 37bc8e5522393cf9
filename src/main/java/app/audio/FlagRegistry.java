package app.audio;

/** The registry of the flags that the overrides file may override. */
public final class FlagRegistry {
}
