package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature29 extends ListenerHub {
    /**
     * The child goes straight to addContextListener; nothing else happens here.
     */
    public void bus(Object child) {
        addContextListener(child);
    }
}
