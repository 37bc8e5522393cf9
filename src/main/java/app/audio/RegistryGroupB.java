package app.audio;

/** A registry that ComponentRegistrar includes: the categorization, layout and theme stores (ActionDispatcher 14, 23 and 26). */
public final class RegistryGroupB {
    private RegistryGroupB() {
    }

    public static ServiceRegistry create() {
        ServiceRegistry registry = new ServiceRegistry();
        // Each dispatcher adds its definitions to this one new registry, in this order.
        new ActionDispatcher(14).invoke(registry);
        new ActionDispatcher(23).invoke(registry);
        new ActionDispatcher(26).invoke(registry);
        return registry;
    }
}
