package app.audio;

/** Flags read once from system properties by the bundled future classes. */
public final class RuntimeFlags {
    /** When set, cancellations carry their own cause, so no shared Outcome instances are kept. */
    public static final boolean disableSharedInstances =
            Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));

    /**
     * Never instantiated; the flag is read once, when the class is loaded.
     */
    private RuntimeFlags() {
    }
}
