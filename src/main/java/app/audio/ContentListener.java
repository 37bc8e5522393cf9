package app.audio;

import android.view.View;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Fills a dialog's content layout: the shortcut preview and the text shown with it. */
public class ContentListener implements Function1<View, Unit> {
    public final ShortcutPreview preview;
    public final CharSequence text;

    public ContentListener(ShortcutPreview preview, CharSequence text) {
        this.preview = preview;
        this.text = text;
    }

    @Override
    public Unit invoke(View view) {
        ((TextView) view).setText(text);
        return Unit.INSTANCE;
    }
}
