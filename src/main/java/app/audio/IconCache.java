package app.audio;

/** A component of the registry (ActionDispatcher's module bodies). */
public final class IconCache {
}
