/*
 * Declares an empty interface with no methods.
 */
package app.audio;

public interface MarkerInterface2 {
}
