package app.audio;

/** Holds a current state that others read. */
public interface StateHolder<S> {
    /**
     * Answers the state at the moment of the call; nothing here reports changes.
     */
    S getState();
}
