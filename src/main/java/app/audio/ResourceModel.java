package app.audio;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

/** An image that a load delivers to a target (Coil's Image). */
public interface ResourceModel {
    Drawable asDrawable(Resources resources);
}
