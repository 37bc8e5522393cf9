package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend call whose state object is DelegatingSuspendContinuation. */
public interface SuspendingDelegate {
    /**
     * Returns the result, or the suspended marker, and then resumes continuation later.
     */
    Object call(Object argument, Continuation continuation);
}
