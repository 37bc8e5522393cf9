package app.audio;

/** Wraps one value (ActionSwitch 12). */
public final class ValueWrapper {
    /**
     * Any value, null included; fixed once constructed.
     */
    public final Object value;

    public ValueWrapper(Object value) {
        this.value = value;
    }
}
