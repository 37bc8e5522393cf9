package app.audio;

/** A search that failed, with its exception. */
public final class LocationFailure {
    /**
     * Final: the exception the failed search ended with, kept as given.
     */
    public final Exception exception;

    public LocationFailure(Exception exception) {
        this.exception = exception;
    }
}
