package app.audio;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

public abstract class MonospaceSpans {
    /**
     * Builds a new text span that renders its range in the monospace typeface.
     */
    public static TypefaceSpan createMonospaceSpan() {
        return new TypefaceSpan(Typeface.MONOSPACE);
    }
}
