package app.audio;

/** A failed outcome, holding its exception. */
public final class ErrorResult {
    public final Throwable exception;

    /**
     * The exception is kept as given; null is not rejected.
     */
    public ErrorResult(Throwable exception) {
        this.exception = exception;
    }
}
