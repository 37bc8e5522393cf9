package app.audio;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's null-aware equality, as the compiled data classes call it. */
public final class DateTimeComparator {
    private DateTimeComparator() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
