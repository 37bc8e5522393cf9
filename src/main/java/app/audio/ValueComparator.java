package app.audio;

import java.util.Objects;

/** Null-tolerant equality of two values. */
public final class ValueComparator {
    private ValueComparator() {
    }

    public static boolean equal(Object a, Object b) {
        // Two nulls are equal, null and non-null are not, otherwise a.equals(b).
        return Objects.equals(a, b);
    }
}
