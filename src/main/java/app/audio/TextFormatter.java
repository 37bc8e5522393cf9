package app.audio;

/** Text building helpers for messages. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** Appends the text and the closing quote to the builder and returns the whole message. */
    public static String finishQuoted(StringBuilder builder, String text, char quote) {
        builder.append(text);
        builder.append(quote);
        // The builder keeps the appended text, so reusing it repeats the message.
        return builder.toString();
    }
}
