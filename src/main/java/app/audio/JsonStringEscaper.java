package app.audio;

import kotlinx.serialization.json.internal.StringOpsKt;

/** Writes a string as a quoted, escaped JSON string. */
public final class JsonStringEscaper {
    private JsonStringEscaper() {
    }

    public static void escape(String value, StringBuilder out) {
        // This appends to out, quotes included, and leaves whatever out already holds as it was.
        StringOpsKt.printQuoted(out, value);
    }
}
