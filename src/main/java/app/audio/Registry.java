package app.audio;

/** The registry a bundled library piece reads when its singletons are made; nothing is kept in it. */
public final class Registry {
    /**
     * The only instance; the private constructor allows no other.
     */
    public static final Registry instance = new Registry();

    private Registry() {
    }
}
