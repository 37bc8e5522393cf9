package app.audio;

import kotlin.jvm.functions.Function0;

/** A prompt that tells of a Pro feature: its text, icon, placement and action. */
public final class ProFeaturePrompt {
    public final Object payload;
    public final int textRes;
    public final int iconRes;
    public final PromptPlacement placement;
    public final Function0 onClick;

    public ProFeaturePrompt(Object payload, int textRes, int iconRes, PromptPlacement placement, Function0 onClick) {
        this.payload = payload;
        this.textRes = textRes;
        this.iconRes = iconRes;
        this.placement = placement;
        this.onClick = onClick;
    }

    /** The trailing int is the mask of the parameters left at their defaults; those are not kept. */
    public static ProFeaturePrompt create(Object payload, int textRes, CharSequence text, int a, int b, Object c,
            int d, int iconRes, Object e, Object f, boolean g, PromptPlacement placement, long delay,
            Function0 onClick, int mask) {
        // Only payload, textRes, iconRes, placement and onClick are kept. The text, delay, mask
        // and the other arguments are dropped.
        return new ProFeaturePrompt(payload, textRes, iconRes, placement, onClick);
    }
}
