package app.audio;

/** The owner of a suspending loop, re-entered by its continuation state through runLoop. */
public interface CoroutineOwner {
    Object runLoop(Object arg, ContinuationBase continuation);

    /**
     * A static form for callers holding only the owner; it just forwards.
     */
    static Object runLoop(CoroutineOwner owner, Object arg, ContinuationBase continuation) {
        return owner.runLoop(arg, continuation);
    }
}
