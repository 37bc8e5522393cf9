package app.audio;

import kotlin.jvm.functions.Function1;

/**
 * Runs a binding's option block on its definition (a block adds the further types it resolves as)
 * and indexes those types in the registry.
 */
public final class ProviderBinder {
    private ProviderBinder() {
    }

    public static void bind(Binding binding, Function1<Object, ?> options) {
        if (options == null) {
            return;
        }
        ProviderDefinition definition = binding.provider.definition;
        options.invoke(definition);
        definition.bean.setSecondaryTypes(definition.providers);
        binding.registry.module.indexSecondaryTypes(binding.provider.factory);
    }
}
