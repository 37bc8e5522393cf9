package app.audio;

/** Something that can be put back into its first state. */
public interface Resettable {
    /**
     * Calling it returns the object to the state it had when it was made.
     */
    void reset();
}
