package app.audio;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's equality and comparison helpers. */
public final class ValueChecks {
    private ValueChecks() {
    }

    public static int compare(int a, int b) {
        // Returns -1, 0 or 1, with no overflow from subtracting.
        return Intrinsics.compare(a, b);
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; otherwise follows a.equals(b).
        return Intrinsics.areEqual(a, b);
    }
}
