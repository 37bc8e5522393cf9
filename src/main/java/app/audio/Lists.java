package app.audio;

import java.util.List;
import kotlin.collections.CollectionsKt;

/** List operations (Kotlin's). */
public final class Lists {
    private Lists() {
    }

    /** A new list with the items of the first list, then the second's. */
    public static <T> List<T> concat(Iterable<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus((Iterable<T>) first, (Iterable<T>) second);
    }
}
