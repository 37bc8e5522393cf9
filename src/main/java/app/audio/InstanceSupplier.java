package app.audio;

/** Hands out an instance. */
public interface InstanceSupplier {
    /**
     * Whether a call gives a new instance or the same one is up to the implementation.
     */
    Object get();
}
