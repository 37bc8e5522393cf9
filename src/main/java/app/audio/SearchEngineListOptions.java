package app.audio;

import java.util.Comparator;

/** The order of the deep-search engine list: by key; kind tells the orders apart. */
public final class SearchEngineListOptions implements Comparator<Object> {
    public final int kind;

    public SearchEngineListOptions(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // kind plays no part here; both arguments must be SearchEngineEntry, or the cast throws.
        return ((SearchEngineEntry) a).key.compareTo(((SearchEngineEntry) b).key);
    }
}
