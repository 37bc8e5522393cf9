package app.audio;

/** The outcome of loading a value: the value, or an ErrorResult. */
public final class KeyEventRevenueLoader {
    public static final KeyEventRevenueCompanion Companion = new KeyEventRevenueCompanion();

    /**
     * Holds either the loaded value or an ErrorResult, and unwrap turns an ErrorResult into null.
     */
    public final Object value;

    public KeyEventRevenueLoader(Object value) {
        this.value = value;
    }
}
