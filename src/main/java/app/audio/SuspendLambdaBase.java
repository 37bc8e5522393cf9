package app.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The base of the app's suspend lambdas: Kotlin's suspend lambda of the given arity. */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    /** A fresh copy of the lambda for [completion], as the app's files name it (completion first). */
    public Continuation create(Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Kotlin's value-first create is routed to the completion-first form. A subclass has to
        // override one of the two, or making a copy throws.
        return create(completion, value);
    }
}
