package app.audio;

import kotlin.jvm.internal.Intrinsics;

/** Small comparisons of the bundled libraries. */
public final class LangUtils {
    private LangUtils() {
    }

    /** Null-safe equality, as Kotlin's ==. */
    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static int compareLongs(long a, long b) {
        // Long.compare is used rather than a - b, because the subtraction can overflow when the
        // values are far apart.
        return Long.compare(a, b);
    }
}
