package app.audio;

import kotlin.text.StringsKt;

/** Text helpers: Kotlin's split. */
public final class TextUtil {
    private TextUtil() {
    }

    public static Iterable<String> split(CharSequence text, String[] delimiters) {
        // Case-sensitive and unlimited; unlike Java's split, trailing empty parts are kept.
        return StringsKt.split(text, delimiters, false, 0);
    }
}
