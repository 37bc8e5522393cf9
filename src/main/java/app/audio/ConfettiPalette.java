package app.audio;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

/** A palette of a few colours drawn from the theme's accent colour, for recolouring animations. */
public final class ConfettiPalette {
    /** How many colours the palette has; they are spaced evenly around the colour wheel. */
    public final int size;

    public ConfettiPalette(int size) {
        this.size = size;
    }

    /**
     * The colour of one slot: slot 0 is the theme's accent colour, slot i turns its hue by i/size of
     * a full turn and keeps its saturation and brightness.
     */
    public PaletteColor colorAt(Context context, int index) {
        TypedValue value = new TypedValue();
        // Resolving references makes value.data the colour itself, not a reference to one.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true);
        float[] hsv = new float[3];
        Color.colorToHSV(value.data, hsv);
        // The hue wraps at 360: size 4, index 1 and hue 300 give (300 + 90) % 360 = 30.
        hsv[0] = (hsv[0] + 360f * index / size) % 360f;
        // The accent's alpha is kept, since HSV carries none.
        return new PaletteColor(Color.HSVToColor(Color.alpha(value.data), hsv));
    }

    /** The colour of one slot (see colorAt). */
    public PaletteColor resolve(Context context, int index) {
        return colorAt(context, index);
    }
}
