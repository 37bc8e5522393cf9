package app.audio;

import java.util.ArrayList;
import java.util.List;

/**
 * A registered component (see ComponentRegistrar). The components whose hooks name it attach to it
 * and stay in {@link #listeners}, in the order they were created.
 */
public abstract class ListenerHub {
    /** The registry that a factory handed to the component, to look others up in; null when none was. */
    public final ServiceRegistry registry;

    public final List<Object> listeners = new ArrayList<>();

    protected ListenerHub() {
        // Without a registry, registry stays null.
        this(null);
    }

    protected ListenerHub(ServiceRegistry registry) {
        this.registry = registry;
    }

    public void addContextListener(Object listener) {
        // Kept in the order added; a listener added twice is kept twice.
        listeners.add(listener);
    }
}
