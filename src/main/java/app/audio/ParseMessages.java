package app.audio;

/** Builds the messages of parse errors. */
public final class ParseMessages {
    private ParseMessages() {
    }

    /** The message begun in the builder, followed by the text and the closing character. */
    public static String buildMessage(StringBuilder message, String text, char end) {
        // Appends to the caller's builder: "Expected " with "x" and ')' gives "Expected x)".
        return message.append(text).append(end).toString();
    }
}
