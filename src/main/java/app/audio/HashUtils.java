package app.audio;

/** Steps of a data class's hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds value's hash to the running hash and multiplies by the factor: (hash + value.hashCode()) * factor. */
    public static int combine(String value, int hash, int factor) {
        // Overflow wraps. For example, hash 1, value "a" (97) and factor 31 give 3038.
        return (hash + value.hashCode()) * factor;
    }

    /** Adds the float's bits to the running hash and multiplies by the factor. */
    public static int mixFloat(float value, int hash, int factor) {
        // This uses the float's bits, so 0.0f and -0.0f hash differently.
        return (hash + Float.floatToIntBits(value)) * factor;
    }
}
