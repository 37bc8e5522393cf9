/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.audio;

public interface IconFilter {
}
