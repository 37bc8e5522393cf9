package app.audio;

import kotlin.text.StringsKt;

/** String helpers. */
public final class StringExtensions {
    private StringExtensions() {
    }

    /** The text with every occurrence of oldValue replaced by newValue. */
    public static String replaceAll(String text, String oldValue, String newValue) {
        // Matching is case-sensitive because ignoreCase is false, so replacing "a" leaves "A"
        // alone.
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
