package dralalio.launcher.weather.location;

/** No result could be found: the message (may be null) and the cause. */
public final class NoLocationException extends Exception {
    public NoLocationException(String message, Throwable cause) {
        super(message, cause);
    }

    /** Bit 1 of mask: the message was left out (null). */
    public NoLocationException(String message, Throwable cause, int mask) {
        // Only bit 1 is read: mask 3 drops the message, mask 2 keeps it.
        this((mask & 1) != 0 ? null : message, cause);
    }
}
