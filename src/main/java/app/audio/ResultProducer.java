package app.audio;

/** A suspending producer of a result, re-entered by its continuation state. */
public interface ResultProducer {
    /**
     * The continuation carries the state that a re-entered call needs to resume.
     */
    Object produce(Object arg, ContinuationBase continuation);
}
