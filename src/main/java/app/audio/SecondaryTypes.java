package app.audio;

import kotlin.reflect.KClass;

/** Binds a registered definition to one more type after its option block ran (Koin's {@code bind}). */
public final class SecondaryTypes {
    private SecondaryTypes() {
    }

    public static void add(Binding binding, KClass<?> type) {
        ProviderDefinition definition = binding.provider.definition;
        // The bean gets the same list that the definition now holds.
        definition.secondaryTypes = CollectionUtils.plus(definition.secondaryTypes, type);
        definition.bean.setSecondaryTypes(definition.secondaryTypes);
        // Reindexed after the bean is updated, so a lookup by the added type finds the definition.
        binding.registry.module.indexSecondaryTypes(binding.provider.factory);
    }
}
