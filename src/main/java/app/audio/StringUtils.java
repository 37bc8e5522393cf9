package app.audio;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin standard library, under the name the app calls them by. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    public static boolean isEmpty(CharSequence text) {
        // Only length zero counts, so " " is not empty, and a null text throws rather than
        // answering true.
        return text.length() == 0;
    }
}
