package app.audio;

/** Told when the status that a StyleDispatcher hands out changes. */
public interface TimeSource {
    /**
     * Called with the changed status; implementations react to one event per call.
     */
    void onChange(ChangeEvent event);
}
