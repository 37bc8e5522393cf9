package app.audio;

/**
 * Continuation state for the interactor's suspending call; resuming stores the result and
 * re-enters handleSuspend with this same state.
 */
public final class SuspendCallState extends ContinuationBase {
    public int resultFlags;
    public Object result;
    public final AccessInteractor interactor;

    public SuspendCallState(AccessInteractor accessInteractor, ContinuationBase continuationBase) {
        super(continuationBase);
        this.interactor = accessInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The high bit marks this state as resumed before re-entering the suspending call.
        this.resultFlags |= Integer.MIN_VALUE;
        return this.interactor.handleSuspend(this);
    }
}
