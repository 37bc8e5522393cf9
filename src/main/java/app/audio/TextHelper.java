package app.audio;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Text styling helpers. */
public final class TextHelper {
    private TextHelper() {
    }

    /** The text in bold. */
    public static CharSequence emphasize(CharSequence text) {
        SpannableString emphasized = new SpannableString(text);
        // Covers the whole text. With EXCLUSIVE_EXCLUSIVE, text inserted later at either edge does
        // not turn bold.
        emphasized.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return emphasized;
    }
}
