package app.audio;

import java.util.Objects;

/** Null-tolerant equality of two values. */
public final class Equality {
    private Equality() {
    }

    /**
     * Same reference or both null gives true; otherwise a.equals(b) decides, and a null a gives
     * false.
     */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
