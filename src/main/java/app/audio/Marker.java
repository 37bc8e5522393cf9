/*
 * Empty interface with no methods, usable only as a type tag.
 */
package app.audio;

public interface Marker {
}
