package app.audio;

/** The shared default bindings. */
public final class DefaultBindings {
    /**
     * This is one shared instance, so every user sees a change made to it.
     */
    public static final BindingHolder DEFAULT = new BindingHolder();

    private DefaultBindings() {
    }
}
