package app.audio;

/** Holds the app's service registry once the app start has built it. */
public final class RegistryHolder {
    /**
     * Null until the app start assigns it, and reads before that see null.
     */
    public static ServiceRegistry registry;

    private RegistryHolder() {
    }
}
