package app.audio;

import androidx.core.graphics.ColorUtils;

/** Makes HSL colours. */
public final class HslColors {
    private HslColors() {
    }

    public static HslColor fromArgb(int color) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        // colorToHSL fills hue, saturation, lightness, so the first two are swapped for HslColor.
        return new HslColor(hsl[1], hsl[0], hsl[2]);
    }
}
