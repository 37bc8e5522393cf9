package app.audio;

/** The store of the launcher's colours. */
public class ColorStore implements AlbumIndex {
}
