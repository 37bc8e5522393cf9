package app.audio;

/** A registry's providers by lookup key ("type:qualifier:scope", as Koin builds it). */
public final class ProviderIndex {
    private final ServiceRegistry registry;

    ProviderIndex(ServiceRegistry registry) {
        this.registry = registry;
    }

    /** A lookup under the key then resolves to the provider's shared component. */
    public void put(String key, Provider provider) {
        // Only the provider's factory is stored, so every key put for one provider resolves to the
        // same component.
        registry.module.saveMapping(key, provider.factory);
    }
}
