/*
 * Unwraps the completion value of an AwaitableJob's internal process. The shared instance is a
 * three-argument function reference naming AwaitableJob.onAwaitInternalProcessResFunc. Its invoke
 * returns the result as given, unless the result is a CompletedExceptionally, in which case that
 * object's cause is thrown.
 */
package app.audio;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.CompletedExceptionally;

public final class AwaitInternalProcessFunction extends FunctionReferenceImpl implements Function3 {
    public static final AwaitInternalProcessFunction instance = new AwaitInternalProcessFunction(3, AwaitableJob.class, "onAwaitInternalProcessResFunc", "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public AwaitInternalProcessFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object job, Object ignored, Object result) {
        try {
            // The cast throws ClassCastException when the first argument is not an AwaitableJob;
            // the middle argument is never read.
            AwaitableJob awaitableJob = (AwaitableJob) job;
            AtomicReferenceFieldUpdater fieldUpdater = AwaitableJob.fieldUpdater;
            awaitableJob.getClass();
            if (result instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) result).cause;
            }
            return result;
        } catch (Throwable thrown) {
            // Because rethrowUnchecked always throws, this throw never completes, and the caught
            // throwable leaves unchanged rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic casts are erased, so no check runs here and checked exceptions pass through as
        // they are.
        throw (T) thrown;
    }
}
