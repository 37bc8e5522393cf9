package app.audio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** The coroutine body that a widget holder starts; kind tells the bodies apart. */
public final class LaunchBlock extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final int kind;
    public final WidgetHolder holder;

    public LaunchBlock(WidgetHolder holder, Continuation<Object> completion, int kind) {
        super(2, completion);
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new LaunchBlock(this.holder, completion, this.kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call runs a fresh copy with its own completion, so this instance serves only as a
        // template.
        return ((LaunchBlock) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed result handed in on resumption is rethrown here.
        kotlin.ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
