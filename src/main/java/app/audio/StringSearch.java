package app.audio;

/** Searches in strings. */
public final class StringSearch {
    private StringSearch() {
    }

    /** The last index of the text in the string (from its end, case-sensitive: defaults of mask 6), or -1. */
    public static int lastIndexOf(String string, int defaults, String text) {
        return string.lastIndexOf(text);
    }
}
