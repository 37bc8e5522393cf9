package app.audio;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The base of the app's coroutine state objects: Kotlin's continuation of a suspend function. */
public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        // completion is resumed with this function's result when it finishes.
        super(completion);
    }
}
