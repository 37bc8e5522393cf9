package app.audio;

/** A component of the registry (ComponentRegistrar). */
public final class Feature35 extends ListenerHub {
    /**
     * captureMatch, captureView and scope behave alike: each adds the child as a context listener.
     */
    public void captureMatch(Object child) {
        addContextListener(child);
    }

    public void captureView(Object child) {
        addContextListener(child);
    }

    public void scope(Object child) {
        addContextListener(child);
    }
}
