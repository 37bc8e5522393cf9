package app.audio;

/** Registers a definition whose component is created when it is first asked for. */
public final class Providers {
    private Providers() {
    }

    public static Provider register(ProviderDefinition definition, ServiceRegistry registry) {
        Provider provider = new Provider(definition);
        // Only the primary type is indexed here; further types are indexed by ProviderBinder once
        // the options have run.
        registry.module.indexPrimaryType(provider.factory);
        return provider;
    }
}
