package app.audio;

/** Holds what a Pro feature prompt is shown for. */
public final class ProFeaturePromptHolder {
    public final Object payload;

    public ProFeaturePromptHolder(Object payload) {
        // Kept as given, with no check for null.
        this.payload = payload;
    }
}
