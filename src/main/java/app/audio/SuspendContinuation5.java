/*
 * Continuation that keeps a label, a result and a state for a suspended call. When resumed, it
 * stores the incoming result and re-enters CoroutineOwner.runLoop, passing itself.
 */
package app.audio;

public final class SuspendContinuation5 extends ContinuationBase {

    public int label;
    public Object result;
    public ProviderHolder state;
    public final CoroutineOwner owner;

    public SuspendContinuation5(CoroutineOwner owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return CoroutineOwner.runLoop(this.owner, null, this);
    }
}
