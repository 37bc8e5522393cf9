package app.audio;

/** A listener of search-index changes, as other components look it up. */
public interface IndexListener {
}
