package app.audio;

import kotlin.coroutines.Continuation;

/** A task with a suspending run, resumed through its SuspendContinuation. */
public interface SuspendingTask {
    /**
     * Returns the result, or the suspended marker, and then resumes continuation later.
     */
    Object run(Continuation continuation);
}
