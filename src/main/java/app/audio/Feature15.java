package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature15 extends ListenerHub {
    /**
     * The registry goes only to ListenerHub; this class adds no state.
     */
    public Feature15(ServiceRegistry registry) {
        super(registry);
    }
}
