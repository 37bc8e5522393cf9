package app.audio;

import java.util.List;

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle;
import kotlin.collections.CollectionsKt;

/** Builds Anycons icon-pack keys: a prefix, the style, then each option after a ".". */
public final class AnyconsKeys {
    private AnyconsKeys() {
    }

    public static StringBuilder newKeyBuilder(String prefix) {
        return new StringBuilder(prefix);
    }

    /** Appends the style; true when the key is then whole (the style has no options). */
    public static boolean appendStyle(AnyconsStyle style, StringBuilder builder, List options) {
        builder.append(style.getSerialized());
        // The style is appended either way; the return only tells whether options still follow.
        return options.isEmpty();
    }

    /** Joins the options onto the key: Kotlin's joinTo with the separator and prefix given (mask 56 leaves the rest at their defaults). */
    public static void appendOptions(List options, StringBuilder builder, String separator, String prefix, int mask) {
        // Limit -1 joins every option, so "..." never appears; with "." as separator and prefix,
        // options a and b append ".a.b".
        CollectionsKt.joinTo(options, builder, separator, prefix, "", -1, "...", null);
    }
}
