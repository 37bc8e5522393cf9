/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.audio;

public abstract class AbstractMarker2 {
}
