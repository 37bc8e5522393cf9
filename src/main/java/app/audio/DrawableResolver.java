package app.audio;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** Turns a loaded image into a drawable for a view. */
public final class DrawableResolver {
    private DrawableResolver() {
    }

    /**
     * The image builds the drawable itself from the given resources.
     */
    public static Drawable resolve(ResourceModel image, Resources resources) {
        return image.asDrawable(resources);
    }
}
