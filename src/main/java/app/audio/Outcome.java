/*
 * Pairs a closed flag with an optional error. There are shared error-free false and true
 * instances, unless RuntimeFlags.disableSharedInstances is set, in which case both stay null and
 * callers must create their own.
 */
package app.audio;

public final class Outcome {
    public static Outcome FALSE_INSTANCE = null;
    public static Outcome TRUE_INSTANCE = null;
    public final boolean closed;
    public final Throwable error;

    static {
        if (RuntimeFlags.disableSharedInstances) {
            FALSE_INSTANCE = null;
            TRUE_INSTANCE = null;
        } else {
            FALSE_INSTANCE = new Outcome(null, false);
            TRUE_INSTANCE = new Outcome(null, true);
        }
    }

    public Outcome(Throwable error, boolean closed) {
        this.closed = closed;
        this.error = error;
    }
}
