package app.audio;

/** Holds the factory of deep-search engines. */
public final class SearchEngineHolder {
    public final SearchEngineFactory factory;

    public SearchEngineHolder(SearchEngineFactory factory) {
        // Kept as given; the holder passes the factory on unchanged.
        this.factory = factory;
    }
}
