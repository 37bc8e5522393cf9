package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend function whose state object is SuspendContinuation3; runSuspend is its compiled static entry. */
public abstract class SuspendRunner {
    public abstract Object run(boolean fresh, Continuation continuation);

    /**
     * Passes fresh and the continuation through unchanged to the runner's own run.
     */
    public static Object runSuspend(SuspendRunner runner, boolean fresh, Continuation continuation) {
        return runner.run(fresh, continuation);
    }
}
