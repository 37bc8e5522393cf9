package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature19 extends ListenerHub {
    public Feature19(ServiceRegistry registry) {
        super(registry);
    }

    /**
     * bus and catchAndRecord behave alike: each adds the child as a context listener.
     */
    public void bus(Object child) {
        addContextListener(child);
    }

    public void catchAndRecord(Object child) {
        addContextListener(child);
    }
}
