package app.audio;

/** Holds one value. */
public final class ValueHolder {
    /**
     * Any value, null included; fixed once constructed.
     */
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
