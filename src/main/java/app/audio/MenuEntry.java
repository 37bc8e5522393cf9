package app.audio;

/** An entry of the home menu, named by its text. */
public final class MenuEntry {
    /**
     * A string resource id, not text; resolve it before showing it.
     */
    public final int textRes;

    public MenuEntry(int textRes) {
        this.textRes = textRes;
    }
}
