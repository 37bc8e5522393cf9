/*
 * Declares an empty final class with no members.
 */
package app.audio;

public final class EmptyMarker3 {
}
