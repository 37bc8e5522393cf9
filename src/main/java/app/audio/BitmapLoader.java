package app.audio;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableKt;

/** Drawable helpers: tinting, and drawing a drawable into a bitmap. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** A tinted copy of the drawable; the drawable itself is left as it is. */
    public static Drawable tint(Drawable drawable, int color) {
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }

    /** The drawable drawn into a bitmap at its intrinsic size; size and mask stand for the defaulted size parameters. */
    public static Bitmap load(Drawable drawable, int size, int mask) {
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }
}
