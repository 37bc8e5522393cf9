package app.audio;

/** A component of the registry (ActionDispatcher's module body 14); it also resolves as a SearchSource. */
public final class SearchIndex implements SearchSource {
    /** Whether the index must be built again before the next search. */
    public boolean stale;

    /** Builds the index again before the next search. */
    public void rebuild() {
        stale = true;
    }
}
