/*
 * A final class with no fields or methods, so its instances carry no state.
 */
package app.audio;

public final class EmptyHolder {
}
