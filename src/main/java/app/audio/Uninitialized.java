package app.audio;

/** The marker of a lazy value not yet built. */
public final class Uninitialized {
    /**
     * The only instance, as the constructor is private; compare with ==.
     */
    public static final Uninitialized MARKER = new Uninitialized();

    private Uninitialized() {
    }
}
