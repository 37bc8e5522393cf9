package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature75 extends Suspendable {
    /**
     * Hands the registry to Suspendable; this class adds nothing else.
     */
    public Feature75(ServiceRegistry registry) {
        super(registry);
    }
}
