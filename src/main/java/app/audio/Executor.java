package app.audio;

public interface Executor extends AutoCloseable {
    /**
     * Runs block and returns its result or a suspension marker.
     */
    Object execute(boolean isReadOnly, SuspendFunction block, ContinuationBase completion);
}
