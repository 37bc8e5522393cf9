package app.audio;

/** The state of a text parse: the input not yet parsed. */
public final class ParseState {
    public final String remainingInput;

    /**
     * Holds only the unparsed rest; what was already consumed is not kept.
     */
    public ParseState(String remainingInput) {
        this.remainingInput = remainingInput;
    }
}
