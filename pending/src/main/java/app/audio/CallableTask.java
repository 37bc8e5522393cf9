package app.audio;

/**
 * A {@link BaseTask} that runs a {@link TaskCallable}.
 *
 * @see TaskCallable
 * @see BaseTask
 */
public final class CallableTask extends BaseTask {
    public final TaskCallable callable;

    /**
     * Constructs a new task from the given callable.
     *
     * @param callable The {@link TaskCallable} to execute.
     */
    public CallableTask(TaskCallable callable) {
        super(null, false, null);
        this.callable = callable;
    }

    /**
     * Executes the underlying callable, rethrowing any exception wrapped in a {@link RuntimeException}.
     */
    @Override
    public final void execute() {
        try {
            this.callable.call();
        } catch (Exception ex) {
            // Checked and unchecked exceptions are both wrapped, so callers catch RuntimeException
            // and read getCause for the original.
            throw new RuntimeException(ex);
        }
    }
}
