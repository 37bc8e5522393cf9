package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend function whose state object is ResumeContinuation. */
public interface SuspendingWorker {
    /**
     * Returns the result, or the suspended marker, and then resumes continuation later.
     */
    Object process(Continuation continuation);
}
