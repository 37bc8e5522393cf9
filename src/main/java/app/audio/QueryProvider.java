package app.audio;

/** A search engine whose current query can be read back. */
public interface QueryProvider {
    /**
     * Read again on each call, so it reflects the engine's query at that moment.
     */
    String readQuery();
}
