package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature32 extends ListenerHub {
    public Feature32(ServiceRegistry registry) {
        super(registry);
    }

    /** Attaches the child, which works with the given Feature33. */
    public void prepareChild(Feature33 with, Object child) {
        // prepareChild, prepareRoot and update behave alike: each adds the child as a context
        // listener, whichever Feature33 is passed.
        addContextListener(child);
    }

    /** Attaches the child, which works with the given Feature33. */
    public void prepareRoot(Feature33 with, Object child) {
        addContextListener(child);
    }

    /** Attaches the child, which works with the given Feature33. */
    public void update(Feature33 with, Object child) {
        addContextListener(child);
    }
}
