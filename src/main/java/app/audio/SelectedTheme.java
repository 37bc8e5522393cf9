package app.audio;

/** The theme the user selected: its mode and its type. */
public final class SelectedTheme {
    public final int mode;

    public final int type;

    /**
     * Both values are stored as given; no range is checked.
     */
    public SelectedTheme(int mode, int type) {
        this.mode = mode;
        this.type = type;
    }
}
