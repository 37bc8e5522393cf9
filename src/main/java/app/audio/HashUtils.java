package app.audio;

/** Steps of a data class's hashCode. */
public final class HashUtils {
    private HashUtils() {
    }

    /** Adds value's hash to the running hash and multiplies by the factor: (hash + value.hashCode()) * factor. */
    public static int combine(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
