package app.audio;

/** Runs when a call is cancelled. */
public interface CancelListener {
    /**
     * Takes no argument, because the cancellation carries no result.
     */
    void onCancel();
}
