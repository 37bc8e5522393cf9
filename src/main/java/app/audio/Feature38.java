package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature38 extends ListenerHub {
    /**
     * The registry goes only to ListenerHub; this class adds no state.
     */
    public Feature38(ServiceRegistry registry) {
        super(registry);
    }
}
