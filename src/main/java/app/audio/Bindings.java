package app.audio;

import java.util.function.BiConsumer;

/** Gives a binding the hook that runs on each component it creates, with the registry to look others up in. */
public final class Bindings {
    private Bindings() {
    }

    public static void bind(Binding binding, BiConsumer<ServiceRegistry, Object> hook) {
        // This replaces any hook the definition already had; a definition keeps one hook.
        binding.provider.definition.hook = hook;
    }
}
