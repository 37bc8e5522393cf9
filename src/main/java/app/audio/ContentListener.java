package app.audio;

/** Fills a dialog's content layout: the shortcut preview and the text shown with it. */
public class ContentListener {
    public final ShortcutPreview preview;

    public final CharSequence text;

    public ContentListener(ShortcutPreview preview, CharSequence text) {
        this.preview = preview;
        this.text = text;
    }
}
