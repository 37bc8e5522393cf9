package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature60 extends ListenerHub {
    /**
     * Hands the registry to ListenerHub; this class adds nothing else.
     */
    public Feature60(ServiceRegistry registry) {
        super(registry);
    }
}
