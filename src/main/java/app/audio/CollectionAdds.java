package app.audio;

import java.util.Collection;

/** Adds to collections. */
public final class CollectionAdds {
    private CollectionAdds() {
    }

    /** Adds the element unless it is null. */
    public static void addNotNull(Collection collection, Object element) {
        // Null elements are dropped, so a collection that refuses nulls is never handed one.
        if (element != null) {
            collection.add(element);
        }
    }
}
