package dralalio.launcher.analytics;

import app.audio.ServiceRegistry;
import app.audio.ListenerHub;

/** A component of the registry (ComponentRegistrar). */
public final class Feature18 extends ListenerHub {
    public Feature18(ServiceRegistry registry) {
        super(registry);
    }

    /**
     * Passes the child to the hub's addContextListener as it is.
     */
    public void track(Object child) {
        addContextListener(child);
    }
}
