package app.audio;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Kotlin's list helpers as the theme table uses them. */
public final class AnyconsPaletteFactory {
    private AnyconsPaletteFactory() {
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
