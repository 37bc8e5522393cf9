package app.audio;

/** The launcher's haptic patterns; only its companion object is read. */
public final class HapticPresets {
    /**
     * A single instance, made when the class loads; callers reach it as HapticPresets.Companion.
     */
    public static final Companion Companion = new Companion();

    /** The companion object of HapticPresets. */
    public static final class Companion {
    }
}
