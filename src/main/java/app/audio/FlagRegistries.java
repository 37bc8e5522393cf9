package app.audio;

/** Holds the process's flag registry. */
public final class FlagRegistries {
    public static final FlagRegistry instance = new FlagRegistry();

    private FlagRegistries() {
    }
}
