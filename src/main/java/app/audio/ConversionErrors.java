package app.audio;

/** The error for a value that a converter cannot convert. */
public final class ConversionErrors {
    private ConversionErrors() {
    }

    public static IllegalArgumentException createError(ValueConverter converter, Object value) {
        // value must be non-null, because its class name goes into the message.
        return new IllegalArgumentException("Unsupported data type '" + value.getClass().getName() + "'");
    }
}
