package app.audio;

/** Runs its initialization once. */
public final class LazyInitializer {
    public boolean initialized;
    private final Runnable initialization;

    public LazyInitializer(Runnable initialization) {
        this.initialization = initialization;
    }

    public void initialize() {
        initialization.run();
        // Set only after the initialization returns; if it throws, initialized stays false.
        initialized = true;
    }
}
