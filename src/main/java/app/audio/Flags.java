package app.audio;

/** Build flags, read once when the registry is built. */
public final class Flags {
    /** Off in this build: Feature27 is registered through a binding. */
    public static boolean enabled;

    private Flags() {
    }
}
