package app.audio;

/** Number helpers of the animation code. */
public final class MathUtils {
    private MathUtils() {
    }

    /** The value a fraction of the way from a to b. */
    public static float lerp(float a, float b, float fraction) {
        // Not clamped: a=2, b=4, fraction 0.5 gives 3; fraction 1.5 gives 5.
        return a + fraction * (b - a);
    }
}
