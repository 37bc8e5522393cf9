package dralalio.launcher.util.exception;

/** Thrown when a stored entity cannot be written or read, such as a value that holds the list separator. */
public class EntityException extends RuntimeException {
    /**
     * Unchecked, so callers are not forced to catch or declare it.
     */
    public EntityException(String message, Throwable cause) {
        super(message, cause);
    }
}
