package app.audio;

/** A further type that a registered component also resolves as (ActionRouter's option blocks). */
public interface PriceFormatter {
    /** The screen's vibrator, or null where the screen has none. */
    default android.os.Vibrator getVibrator() {
        // Callers must handle null. Implementers with no vibrator need not override.
        return null;
    }
}
