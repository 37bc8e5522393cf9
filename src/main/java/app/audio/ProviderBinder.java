package app.audio;

import kotlin.jvm.functions.Function1;

/**
 * Runs a binding's option block on its definition (a block adds the further types it resolves as,
 * or asks for creation at start) and indexes those types in the registry.
 */
public final class ProviderBinder {
    private ProviderBinder() {
    }

    public static void bind(Binding binding, Function1<Object, ?> options) {
        // With no option block the definition gets no further types and nothing more is indexed.
        if (options == null) {
            return;
        }
        ProviderDefinition definition = binding.provider.definition;
        options.invoke(definition);
        // Copied after the block runs, because the block is what fills secondaryTypes; indexing
        // before would miss them.
        definition.bean.setSecondaryTypes(definition.secondaryTypes);
        binding.registry.module.indexSecondaryTypes(binding.provider.factory);
        // Only a block that set enabled makes the component be created at start.
        if (definition.enabled) {
            definition.bean.set_createdAtStart(true);
            binding.registry.module.prepareForCreationAtStart(binding.provider.factory);
        }
    }
}
