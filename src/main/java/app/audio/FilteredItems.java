package app.audio;

import java.util.List;

/** A list of items together with the filter that produced it (ActionDispatcher 25). */
public final class FilteredItems {
    /**
     * The filter code that produced the items, kept with the list.
     */
    public final int filter;
    public final List items;

    public FilteredItems(int filter, List items) {
        this.filter = filter;
        this.items = items;
    }
}
