package app.audio;

/** Value helpers of the weather model. */
public final class AnimationAwaitKt {
    private AnimationAwaitKt() {
    }

    /** The temperature as a plain value, in the unit the model holds it in. */
    public static double awaitValue(double value) {
        return value;
    }
}
