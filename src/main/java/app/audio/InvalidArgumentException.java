package app.audio;

/**
 * A distinct subtype, so callers can catch it separately from IllegalArgumentException.
 */
public final class InvalidArgumentException extends IllegalArgumentException {

    /**
     * Constructs a new IllegalArgumentException with the detail message as specified by
     * message.
     *
     * @param message the detail message for this exception.
     */
    public InvalidArgumentException(final String message) {
        super(message);
    }
}
