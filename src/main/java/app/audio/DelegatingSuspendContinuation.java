package app.audio;

public final class DelegatingSuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SuspendingDelegate owner;

    public DelegatingSuspendContinuation(SuspendingDelegate owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Returns whatever owner.call returns, including the suspension marker.
        return owner.call(null, this);
    }
}
