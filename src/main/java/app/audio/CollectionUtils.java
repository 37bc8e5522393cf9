package app.audio;

import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List helpers of the Kotlin standard library, under the name the app calls them by. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new list: the elements of the collection, then the element. */
    public static List plus(Collection collection, Object element) {
        // The input collection is left as it was, and a new list is returned.
        return CollectionsKt.plus(collection, element);
    }

    /**
     * The elements joined by the separator, each through the transform, between prefix and
     * postfix (empty when null); the trailing int is the mask of the defaulted parameters.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        // The limit of -1 joins every element, so the "..." truncation never shows. mask is not
        // read, and a null transform joins each element's toString.
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** The last element of the list; NoSuchElementException when it is empty. */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** The list sorted by the comparator. */
    public static List wrap(Iterable items, java.util.Comparator comparator) {
        // A new sorted list, with the input left in its order. The sort is stable, so equal
        // elements keep their order.
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** The index of the first element equal to the given one, -1 when there is none. */
    public static int indexOf(Iterable items, Object element) {
        return CollectionsKt.indexOf(items, element);
    }

    public static boolean addAll(Collection collection, Object[] elements) {
        // True when the collection changed, false when no element was added.
        return CollectionsKt.addAll(collection, elements);
    }

    /** The size of a collection, or the default for other iterables. */
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        // For example, a set of 4 gives 4, and an iterable that is not a Collection gives
        // defaultSize.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}
