package app.audio;

import java.util.concurrent.Callable;

/**
 * A {@link BaseTask} that runs a {@link Callable}.
 *
 * @see Callable
 * @see BaseTask
 */
public final class CallableTask extends BaseTask {
    public final Callable callable;

    /**
     * Constructs a new task from the given callable.
     *
     * @param callable The {@link Callable} to execute.
     */
    public CallableTask(Callable callable) {
        super(null, false, null);
        this.callable = callable;
    }

    /**
     * Executes the underlying callable, rethrowing any exception wrapped in a {@link RuntimeException}.
     */
    @Override
    public final void run() {
        try {
            this.callable.call();
        } catch (Exception ex) {
            // Checked and unchecked exceptions are both wrapped, so callers catch RuntimeException
            // and read getCause for the original.
            throw new RuntimeException(ex);
        }
    }
}
