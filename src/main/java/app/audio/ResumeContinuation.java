/*
 * Resume state for SuspendingWorker.process: invokeSuspend stores the incoming result, sets the
 * sign bit of resultState while keeping its other bits, and re-enters process with this object.
 */
package app.audio;

public final class ResumeContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public int resultState;
    public final SuspendingWorker owner;

    public ResumeContinuation(SuspendingWorker worker, ContinuationBase continuation) {
        super(continuation);
        this.owner = worker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
