package app.audio;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import androidx.core.graphics.drawable.DrawableKt;

/** Drawable helpers: tinting, and drawing a drawable into a bitmap; and the text joins of the settings. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** A tinted copy of the drawable; the drawable itself is left as it is. */
    public static Drawable tint(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so the tint does not reach other drawables
        // that share its constant state.
        Drawable tinted = drawable.mutate();
        tinted.setTint(color);
        return tinted;
    }

    /** The drawable drawn into a bitmap at its intrinsic size; size and mask stand for the defaulted size parameters. */
    public static Bitmap load(Drawable drawable, int size, int mask) {
        // The bitmap always takes the drawable's intrinsic size; a drawable without one (-1)
        // cannot be drawn this way.
        return DrawableKt.toBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), null);
    }

    /**
     * The format string formatRes filled with the text of firstRes and then second; the int and
     * the Object before the mask stand for defaulted parameters.
     */
    public static String formatString(Context context, int formatRes, int unused, int firstRes, String second, Object unusedArg, int mask) {
        // For example a format "%1$s: %2$s" gives the first resource's text, a colon, a space and
        // second.
        return context.getString(formatRes, context.getString(firstRes), second);
    }

    /**
     * The format string formatRes filled with the texts of firstRes and secondRes; the two Objects
     * before the mask stand for defaulted parameters.
     */
    public static String buildText(Context context, int formatRes, int firstRes, int secondRes, Object unused, Object unusedArg, int mask) {
        // Formatting turns both arguments into plain strings, so any styling from getText does not
        // reach the result.
        return context.getString(formatRes, context.getText(firstRes), context.getText(secondRes));
    }

    /** Appends one character that shows the span, such as an image. */
    public static SpannableStringBuilder attachSpan(SpannableStringBuilder builder, Object span) {
        int start = builder.length();
        // The space is only a placeholder for the span to cover.
        builder.append(' ');
        // Exclusive at both ends, so text appended later does not take the span.
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
