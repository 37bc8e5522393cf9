package app.audio;

import android.text.SpannedString;

/** Turns a text segment of the minimalist clock into the styled text that is joined and drawn. */
public final class SpanFormatter {
    private SpanFormatter() {
    }

    /** An unchanging styled copy of the segment, with the spans it carries. */
    public static CharSequence toStyled(CharSequence segment) {
        // SpannedString copies the text and its spans, so later edits to the segment do not reach
        // the result.
        return new SpannedString(segment);
    }
}
