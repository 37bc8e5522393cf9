package app.audio;

/** A definition's provider together with the registry that holds it, for binding options and hooks. */
public final class Binding {
    public final ServiceRegistry registry;
    public final Provider provider;

    /**
     * Bindings.bind sets the hook on this provider's definition.
     */
    public Binding(ServiceRegistry registry, Provider provider) {
        this.registry = registry;
        this.provider = provider;
    }
}
