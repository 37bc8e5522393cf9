package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature71 extends ListenerHub {
    /**
     * Hands the registry to ListenerHub; this class adds nothing else.
     */
    public Feature71(ServiceRegistry registry) {
        super(registry);
    }
}
