package app.audio;

/** A component of the registry, registered under the "upstream" qualifier (ActionDispatcher's module body 14). */
public final class ShiftStore implements ShiftProvider {
}
