package app.audio;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendContinuation4 extends ContinuationBase {
    public int label;
    public Object result;
    public final ResultProducer owner;

    public SuspendContinuation4(ResultProducer owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label before owner.produce is called again.
        label |= Integer.MIN_VALUE;
        Object value = owner.produce(null, this);
        if (value == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return value;
        }
        // A result that did not suspend is wrapped before it is returned.
        return new KeyEventRevenueLoader(value);
    }
}
