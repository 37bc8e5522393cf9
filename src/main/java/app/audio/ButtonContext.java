package app.audio;

/** The dialog whose button was tapped. */
public final class ButtonContext {
    public final DialogHost dialog;

    /**
     * The dialog is kept so a button handler can reach it.
     */
    public ButtonContext(DialogHost dialog) {
        this.dialog = dialog;
    }
}
