package app.audio;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

/** An app-made adaptive icon: a foreground drawn over a background, cut to the icon shape. */
public final class IconDrawable extends AdaptiveIconDrawable {
    /** Whether the foreground is drawn at its own size rather than the adaptive icon's inset size. */
    public final boolean keepForegroundSize;

    /** The trailing int is the mask of the parameters left at their defaults. */
    public IconDrawable(Drawable background, Drawable foreground, boolean keepForegroundSize, int mask) {
        // The mask is not read, and keepForegroundSize is only stored; both layers go to
        // AdaptiveIconDrawable as given.
        super(background, foreground);
        this.keepForegroundSize = keepForegroundSize;
    }
}
