package app.audio;

/** Builders of messages made of text, a number and more text. */
public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /**
     * For example, ("Page ", 3, " of") gives "Page 3 of", and the builder stays open for more
     * appends.
     */
    public static StringBuilder create(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
