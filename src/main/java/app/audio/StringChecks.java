package app.audio;

import kotlin.text.StringsKt;

/** Checks of strings (Kotlin's). */
public final class StringChecks {
    private StringChecks() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
