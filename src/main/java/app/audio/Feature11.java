package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature11 extends ListenerHub {
    /**
     * The child goes straight to addContextListener; nothing else happens here.
     */
    public void newEquation(Object child) {
        addContextListener(child);
    }
}
