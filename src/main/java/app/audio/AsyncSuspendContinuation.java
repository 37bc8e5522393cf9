package app.audio;

public final class AsyncSuspendContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final AsyncWorker owner;

    public AsyncSuspendContinuation(AsyncWorker owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;
        // Returns owner.run's result unchanged, whether suspended or complete.
        return owner.run(this);
    }
}
