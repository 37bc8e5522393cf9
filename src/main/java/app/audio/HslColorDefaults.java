package app.audio;

/** Copies an HSL colour with new parts: each bit of the mask set (1 saturation, 2 hue, 4 lightness) keeps that part. */
public final class HslColorDefaults {
    private HslColorDefaults() {
    }

    /**
     * For example, mask 5 keeps saturation and lightness from color and takes hue from the
     * argument.
     */
    public static HslColor copyWithDefaults(HslColor color, double saturation, double hue, double lightness, int mask) {
        return new HslColor((mask & 1) != 0 ? color.getSaturation() : saturation,
                (mask & 2) != 0 ? color.getHue() : hue,
                (mask & 4) != 0 ? color.getLightness() : lightness);
    }
}
