package app.audio;

/** Work that can be cancelled; its State wraps the value the work holds. */
public final class Cancellable {
    /**
     * Only a namespace for State; no instance is ever made.
     */
    private Cancellable() {
    }

    /** A state wrapping one value. */
    public static final class State {
        public final Object value;

        public State(Object value) {
            this.value = value;
        }
    }
}
