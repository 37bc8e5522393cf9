package app.audio;

/** A state that can be hidden, as a StateHolder holds it. */
public final class HiddenState {
    /**
     * False by default, so a new state starts shown.
     */
    public boolean hidden;
}
