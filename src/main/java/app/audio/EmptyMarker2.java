package app.audio;

/**
 * Declares no fields or methods, so it carries no state or behaviour.
 */
public final class EmptyMarker2 {
}
