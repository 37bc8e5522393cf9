package app.audio;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/** Closes a resource after a failure, keeping the close's own failure as suppressed. */
public final class CloseHelper {
    private CloseHelper() {
    }

    public static void closeSuppressed(Closeable closeable, Throwable cause) {
        // The resource is always closed. A close failure is added to cause as suppressed, or
        // thrown when cause is null.
        CloseableKt.closeFinally(closeable, cause);
    }
}
