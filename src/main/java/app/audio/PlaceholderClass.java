/*
 * Final class with no members, so it carries no state or behaviour.
 */
package app.audio;

public final class PlaceholderClass {
}
