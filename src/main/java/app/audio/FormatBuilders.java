package app.audio;

/**
 * The pieces of kotlinx-datetime's format language on a format builder: a fixed character, an optional
 * part, and a part that is also read in other forms.
 */
public final class FormatBuilders {
    private FormatBuilders() {
    }

    /**
     * The character goes in as a one-character string.
     */
    public static void appendChar(NodeBuilder builder, char value) {
        CoroutineHelpers.sendString(builder, String.valueOf(value));
    }

    /** A part that the block builds; it is left out when its fields are zero, and read if present. */
    public static void optional(NodeBuilder builder, Handler block) {
        // With empty text, nothing is written in the part's place when its fields are zero.
        CoroutineHelpers.sendWithTarget(builder, "", block);
    }

    /** A part that the block builds; the text stands in its place when its fields are zero. */
    public static void optionalOrText(NodeBuilder builder, String text, Handler block) {
        CoroutineHelpers.sendWithTarget(builder, text, block);
    }

    /** A part written as the primary block builds it, and read in that form or any of the others. */
    public static void alternatives(NodeBuilder builder, Handler[] others, Handler primary) {
        // Output follows primary; the other handlers are only accepted when parsing.
        CoroutineHelpers.sendAll(builder, others, primary);
    }
}
