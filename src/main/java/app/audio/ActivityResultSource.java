package app.audio;

/** Holds the result an activity delivered. */
public final class ActivityResultSource {
    public Object value;

    public static Object provide(ActivityResultSource source) {
        // Null while no result has been stored.
        return source.value;
    }
}
