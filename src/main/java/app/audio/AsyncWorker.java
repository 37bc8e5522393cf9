package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend function whose state object is AsyncSuspendContinuation. */
public interface AsyncWorker {
    /**
     * Returns the result, or the coroutine's suspended marker when it suspends.
     */
    Object run(Continuation continuation);
}
