package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend function whose state object is SuspendedContinuation. */
public interface ContinuationOwner {
    /**
     * Returns the value, or the suspension marker while it waits.
     */
    Object resume(Continuation continuation);
}
