/*
 * Static helper that derives a Typeface from a base one with an explicit weight and italic flag.
 */
package app.audio;

import android.graphics.Typeface;

public abstract class TypefaceCreator {
    public static Typeface createTypeface(Typeface typeface, int weight, boolean italic) {
        return Typeface.create(typeface, weight, italic);
    }
}
