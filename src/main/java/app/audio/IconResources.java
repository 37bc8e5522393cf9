package app.audio;

/** Helpers for icons given by resource. */
public final class IconResources {
    private IconResources() {
    }

    /** The icon named by the resource, on the background drawable. */
    public static TintedIcon tint(String resourceName, int backgroundRes) {
        return new TintedIcon(resourceName, backgroundRes);
    }

    /** A page was dismissed: its work stops. */
    public static void notifyDismissed(kotlinx.coroutines.CoroutineScope scope) {
        // Cancels the scope's job with no cause. Throws IllegalStateException when the scope has
        // no Job.
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
    }
}
