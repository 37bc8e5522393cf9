package app.audio;

import kotlin.jvm.internal.Intrinsics;

/** Checks that a required value is present. */
public final class NullChecks {
    private NullChecks() {
    }

    /** Throws a NullPointerException when the value is null. */
    public static void requireValue(Object value) {
        Intrinsics.checkNotNull(value);
    }
}
