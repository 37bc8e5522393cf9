package app.audio;

/**
 * Empty interface with no methods, so implementing it adds nothing.
 */
public interface TagMarker {
}
