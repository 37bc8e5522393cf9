package app.audio;

import android.content.Context;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/** Context helpers: colours, theme attributes and system services. */
public final class ServiceLocator2 {
    private ServiceLocator2() {
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The colour the theme gives the attribute; the trailing int is the mask of the defaulted parameters. */
    public static int resolveAttr(Context context, int attr, TypedValue typedValue, int mask) {
        return CoroutineHelpers.resolveAttrColor(context, attr, typedValue, mask);
    }

    public static Object getService(Context context, Class serviceClass) {
        return ContextCompat.getSystemService(context, serviceClass);
    }
}
