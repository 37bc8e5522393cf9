package app.audio;

import kotlin.collections.CollectionsKt;

/** The size of an iterable where it is known. */
public final class IterableSizes {
    private IterableSizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
