/*
 * Holds resumption state for the owner's suspending run. On resume it stores the incoming result,
 * marks its label and calls owner.run with itself, so the owner can read result and label.
 */
package app.audio;

public final class SuspendContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SuspendingTask owner;

    public SuspendContinuation(SuspendingTask owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags this continuation as resumed before re-entering the owner.
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(this);
    }
}
