package app.audio;

/** A status handed out by StyleDispatcherImpl: whether the features it gates are enabled. */
public final class ChangeEvent {
    /**
     * Fixed at construction; a changed status comes as a new event.
     */
    public final boolean enabled;

    public ChangeEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
