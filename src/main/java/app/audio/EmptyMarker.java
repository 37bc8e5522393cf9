/*
 * Declares a final class with no members of its own.
 */
package app.audio;

public final class EmptyMarker {
}
