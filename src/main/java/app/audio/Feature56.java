package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature56 extends ListenerHub {
    /**
     * The registry goes only to ListenerHub; this class adds no state.
     */
    public Feature56(ServiceRegistry registry) {
        super(registry);
    }
}
