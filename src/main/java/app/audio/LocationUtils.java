package app.audio;

/** Checks of location request values. */
public final class LocationUtils {
    private LocationUtils() {
    }

    /** Accepts the four Priority values: high accuracy 100, balanced 102, low power 104, passive 105. */
    public static void checkPriority(int priority) {
        // Any other value, such as 0 or 101, throws instead of reaching a request.
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }
}
