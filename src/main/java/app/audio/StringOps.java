package app.audio;

import kotlin.text.StringsKt;

/** String helpers of the Kotlin standard library, under the names the app calls them by. */
public final class StringOps {
    private StringOps() {
    }

    /** The text without the suffix at its end, or the text unchanged when it does not end with it. */
    public static String trimEnding(String suffix, String text) {
        return StringsKt.removeSuffix(text, suffix);
    }
}
