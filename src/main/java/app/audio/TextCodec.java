package app.audio;

import kotlin.text.StringsKt;

/** Text helpers for SQL written as indented blocks. */
public final class TextCodec {
    private TextCodec() {
    }

    /** The text without its common indent and its blank first and last lines. */
    public static String decode(String text) {
        // Blank lines do not count toward the common indent that is removed.
        return StringsKt.trimIndent(text);
    }
}
