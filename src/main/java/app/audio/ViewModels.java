package app.audio;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** Helpers that hand values to the screens' view models. */
public final class ViewModels {
    /** The icon pack that stands for the system's own app icons. */
    private static final String DEFAULT_PACK = "";

    private ViewModels() {
    }

    /** A flow that emits the value once. */
    public static Flow<Object> handle(Object value) {
        // A cold flow: each collector gets the value once, then completion.
        return FlowKt.flowOf(value);
    }

    /** The key of the icon pack used when the user chose none. */
    public static String defaultPack() {
        // The same constant on every call; compare a pack key with it to tell that no pack was
        // chosen.
        return DEFAULT_PACK;
    }
}
