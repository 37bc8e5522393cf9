package dralalio.launcher.theming;

import app.audio.ServiceRegistry;
import app.audio.ListenerHub;

/** A component of the registry (ComponentRegistrar). */
public final class Feature50 extends ListenerHub {
    /**
     * Only hands the registry to the hub. It adds nothing of its own.
     */
    public Feature50(ServiceRegistry registry) {
        super(registry);
    }
}
