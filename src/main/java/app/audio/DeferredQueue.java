package app.audio;

/** Takes deferred actions to run later. */
public interface DeferredQueue {
    /**
     * This only takes the action; when it runs is up to the queue.
     */
    void submit(DeferredAction action);
}
