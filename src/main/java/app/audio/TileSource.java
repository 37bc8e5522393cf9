package app.audio;

/** Where the tiles of a list come from. */
public interface TileSource {
}
