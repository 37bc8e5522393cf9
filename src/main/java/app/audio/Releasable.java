package app.audio;

/** Something that holds a resource until it is released (ActionRouter 12). */
public interface Releasable {
    /**
     * Called once the holder no longer needs its resource.
     */
    void release();
}
