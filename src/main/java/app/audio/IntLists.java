package app.audio;

import kotlin.collections.CollectionsKt;

/** Helpers for IntList. */
public final class IntLists {
    private IntLists() {
    }

    /** The ints of the list, in order. */
    public static int[] toArray(IntList list) {
        // Each element is unboxed; a null element throws NullPointerException.
        return CollectionsKt.toIntArray(list);
    }
}
