package app.audio;

import android.os.VibrationEffect;

/** Builds a haptic pattern: each call appends one primitive (1 click ... 8 low tick) to the composition. */
public final class HapticsPlayer {
    public final VibrationEffect.Composition composition;

    public HapticsPlayer(VibrationEffect.Composition composition) {
        this.composition = composition;
    }

    /** Appends the primitive at the scale (0 to 1), after the delay in milliseconds. */
    public final void play(float scale, int primitiveId, int delay) {
        // addPrimitive takes its arguments in another order than play: the id, then the scale,
        // then the delay.
        this.composition.addPrimitive(primitiveId, scale, delay);
    }
}
