package app.audio;

import java.util.ArrayList;
import org.koin.core.module.Module;
import org.koin.core.scope.Scope;

/**
 * The component registry. Built with no argument it collects definitions into a Koin module, with
 * the registries it includes; handed to a factory or hook it is the scope that resolves components.
 */
public final class ServiceRegistry {
    public final Module module;

    public final ArrayList includedRegistries = new ArrayList();

    /** The providers by lookup key, where a definition is indexed under a further key by hand. */
    public final ProviderIndex bindings = new ProviderIndex(this);

    private final Scope scope;

    public ServiceRegistry() {
        this.module = new Module(false);
        this.scope = null;
    }

    ServiceRegistry(Scope scope) {
        // Without a module, register and toModule work only on a registry built with no argument.
        this.module = null;
        this.scope = scope;
    }

    /** Registers a provider whose component is created as soon as the registry starts. */
    public void register(Provider provider) {
        // Indexing makes the provider resolvable by its type. Marking it makes Koin create it at
        // start.
        module.indexPrimaryType(provider.factory);
        module.prepareForCreationAtStart(provider.factory);
    }

    /** Registers a provider that creates a new component on each request. */
    public void register(LazyProvider provider) {
        module.indexPrimaryType(provider.factory);
    }

    /**
     * Only a registry built from a scope can resolve. On a module-only registry the scope is null,
     * so this throws.
     */
    public <T> T get(Class<T> type) {
        return scope.get(TypeRef.of(type), null, null);
    }

    /** The module with the modules of the included registries. */
    public Module toModule() {
        // Recurses into each included registry, so nested includes end up in one module. A
        // registry that includes itself, directly or through others, never returns.
        for (Object included : includedRegistries) {
            module.includes(((ServiceRegistry) included).toModule());
        }
        return module;
    }
}
