package app.audio;

import kotlin.reflect.KClass;

/** Adds a further type to a binding's definition after it is bound, so its provider answers for that type too. */
public final class BindingExtensions {
    private BindingExtensions() {
    }

    public static Binding apply(Binding binding, KClass<?> type) {
        ProviderDefinition definition = binding.provider.definition;
        definition.providers = CollectionUtils.plus(definition.providers, type);
        definition.bean.setSecondaryTypes(definition.providers);
        binding.registry.module.indexSecondaryTypes(binding.provider.factory);
        return binding;
    }
}
