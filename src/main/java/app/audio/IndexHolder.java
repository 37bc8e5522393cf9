package app.audio;

/** Holds an index. */
public class IndexHolder {
    /**
     * Starts at 0 and is not synchronized; shared use needs locking from outside.
     */
    public int index;
}
