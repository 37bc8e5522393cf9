package app.audio;

/** A fixed value. */
public final class ConstantValue {
    /**
     * Set once in the constructor; it may be any object, null included.
     */
    public final Object value;

    public ConstantValue(Object value) {
        this.value = value;
    }
}
