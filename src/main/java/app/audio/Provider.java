package app.audio;

import org.koin.core.instance.SingleInstanceFactory;

/** The instance factory of one definition: it creates the component once, when it is first asked for. */
public final class Provider {
    public final ProviderDefinition definition;

    final SingleInstanceFactory<Object> factory;

    public Provider(ProviderDefinition definition) {
        this.definition = definition;
        // One factory per Provider, so each definition yields one shared component; the registry
        // indexes this very factory object.
        this.factory = new SingleInstanceFactory<>(definition.bean);
    }

    /** The form with a trailing default mask; the mask selects no option. */
    public Provider(ProviderDefinition definition, int mask) {
        // The mask is ignored; both constructors build the same provider.
        this(definition);
    }
}
