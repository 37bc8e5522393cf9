package app.audio;

/** A successful result that carries a text (ActionSwitch 12). */
public final class ResultSuccess {
    /**
     * Stored as passed; the constructor does not check it for null.
     */
    public final String text;

    public ResultSuccess(String text) {
        this.text = text;
    }
}
