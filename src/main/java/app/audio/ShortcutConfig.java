package app.audio;

/** How Sesame shortcut items are shown: the colours of their icons, on the home list and in search. */
public final class ShortcutConfig {
    /**
     * Both sources are final ints, set once by the constructor and never changed.
     */
    public final int primarySource;
    public final int secondarySource;

    public ShortcutConfig(int primarySource, int secondarySource) {
        this.primarySource = primarySource;
        this.secondarySource = secondarySource;
    }
}
