package app.audio;

import org.koin.core.instance.FactoryInstanceFactory;

/** The instance factory of a factory-kind definition: it creates a new component on each request. */
public final class LazyProvider {
    public final ProviderDefinition definition;

    final FactoryInstanceFactory<Object> factory;

    public LazyProvider(ProviderDefinition definition) {
        this.definition = definition;
        this.factory = new FactoryInstanceFactory<>(definition.bean);
    }
}
