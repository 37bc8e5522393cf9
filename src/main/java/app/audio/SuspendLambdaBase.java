package app.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** The base of the app's suspend lambdas: Kotlin's suspend lambda of the given arity. */
public abstract class SuspendLambdaBase extends SuspendLambda {
    public SuspendLambdaBase(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
