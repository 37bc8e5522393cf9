package app.audio;

/** A URI's text and its scheme (the part before the first ':'; null when it has none). */
public final class ParsedUri {
    public final String text;
    public final String scheme;

    public ParsedUri(String text) {
        this.text = text;
        int colon = text.indexOf(':');
        // colon > 0 gives "mailto" for "mailto:x", but null for ":x" or text without a colon.
        this.scheme = colon > 0 ? text.substring(0, colon) : null;
    }
}
