package app.audio;

/** A registry that ComponentRegistrar includes: the system services, stores and the launcher services (ModuleBinder 7 and 26, TaskProcessor 18). */
public final class RegistryGroupA {
    private RegistryGroupA() {
    }

    public static ServiceRegistry create() {
        ServiceRegistry registry = new ServiceRegistry();
        // Each binder adds its definitions to this one new registry, in this order.
        new ModuleBinder(7).invoke(registry);
        new ModuleBinder(26).invoke(registry);
        new TaskProcessor(18).invoke(registry);
        return registry;
    }
}
