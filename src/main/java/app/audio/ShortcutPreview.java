package app.audio;

/** The shortcut shown in a dialog's shortcut preview, given by its kind and id, with an optional argument. */
public final class ShortcutPreview {
    public final int kind;

    public final int id;

    public final Object argument;

    /**
     * All fields are final; argument is stored as given and may be null.
     */
    public ShortcutPreview(int kind, int id, Object argument) {
        this.kind = kind;
        this.id = id;
        this.argument = argument;
    }
}
