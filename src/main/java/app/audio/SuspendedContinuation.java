package app.audio;

/**
 * Continuation that stores the result of a suspension point and resumes its owner.
 */
public final class SuspendedContinuation extends ContinuationBase {
    public final ContinuationOwner owner;
    public int flags;
    public Object result;

    public SuspendedContinuation(
            ContinuationOwner owner,
            ContinuationBase completion
    ) {
        super(completion);
        this.owner = owner;
    }

    /**
     * Stores the result, marks the continuation as resumed and resumes the owner.
     *
     * @param result The result to resume the continuation with.
     * @return Result of resuming the continuation in {@link ContinuationOwner}.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // The result is stored before resuming so the owner can read it.
        this.result = result;
        // Sets only the sign bit and leaves the other flag bits as they were.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.resume(this);
    }
}
