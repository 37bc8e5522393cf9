package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature20 extends ListenerHub {
    /**
     * backdrop and style behave alike: each adds the child as a context listener.
     */
    public void backdrop(Object child) {
        addContextListener(child);
    }

    public void style(Object child) {
        addContextListener(child);
    }
}
