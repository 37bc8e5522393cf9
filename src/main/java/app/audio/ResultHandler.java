package app.audio;

/** Receives the result of a search, or its failure (a LocationFailure), told apart by type. */
public interface ResultHandler {
    /**
     * Callers tell a failure from a result by checking for LocationFailure.
     */
    void handle(Object result);
}
