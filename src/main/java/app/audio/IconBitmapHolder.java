package app.audio;

import android.graphics.drawable.Drawable;

/** Holds an icon to be stored as PNG bytes. */
public final class IconBitmapHolder {
    /**
     * Any Drawable, not only a bitmap.
     */
    public final Drawable bitmap;

    public IconBitmapHolder(Drawable bitmap) {
        this.bitmap = bitmap;
    }
}
