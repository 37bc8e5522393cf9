package app.audio;

/** Holds the search engine in use. */
public final class SearchHolder {
    /**
     * Untyped; the holder does not check what kind of engine it holds.
     */
    public final Object engine;

    public SearchHolder(Object engine) {
        this.engine = engine;
    }
}
