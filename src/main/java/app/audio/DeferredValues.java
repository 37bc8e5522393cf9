package app.audio;

/** Computes deferred values. */
public final class DeferredValues {
    private DeferredValues() {
    }

    public static Object compute(DeferredSource source) {
        // Each call runs the block again, and nothing is cached.
        return source.block.invoke();
    }
}
