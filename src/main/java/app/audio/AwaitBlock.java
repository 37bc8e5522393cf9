package app.audio;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Deferred;

/** Kind 4: a suspend block that waits for a deferred result and returns it. */
public final class AwaitBlock extends SuspendLambdaBase implements BinaryFunction {
    public final Deferred deferred;
    public final int kind;
    private int label;

    public AwaitBlock(Deferred deferred, Continuation continuation, int kind) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.deferred = deferred;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // A fresh instance per run, so label starts at 0 each time.
        return new AwaitBlock(deferred, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Unit is the first result: it enters case 0, which has nothing to unwrap.
        return ((AwaitBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                // Set before awaiting, so a resumption after suspension enters case 1.
                label = 1;
                // The awaited value, or the suspended marker until the deferred completes.
                return deferred.await(this);
            }
            case 1:
                ResultKt.throwOnFailure(result);
                // On resumption the result is the awaited value itself.
                return result;
            default:
                // Any other label means resume came without invoke.
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }
}
