/*
 * Final class with no fields or methods, so instances carry no state.
 */
package app.audio;

public final class Placeholder {
}
