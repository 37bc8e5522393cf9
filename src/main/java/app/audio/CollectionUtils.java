package app.audio;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** List helpers of the Kotlin standard library, under the name the app calls them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list: the elements of the collection, then the element. */
    public static List plus(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
