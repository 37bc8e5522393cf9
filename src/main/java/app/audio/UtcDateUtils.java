package app.audio;

import java.util.concurrent.atomic.AtomicReference;

/** The time source that the UTC date helpers may be given; empty means the system clock. */
public final class UtcDateUtils {
    public static final AtomicReference reference = new AtomicReference();

    private UtcDateUtils() {
    }
}
