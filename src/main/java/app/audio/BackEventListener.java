package app.audio;

/** Receives a predictive back gesture's start or progress. */
public interface BackEventListener {
    /**
     * The event's values are copies taken when the wrapper was made.
     */
    void onEvent(BackEventWrapper event);
}
