package app.audio;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a coroutine in a scope; the context, start and mask arguments are left at their defaults. */
public final class LaunchHelper {
    private LaunchHelper() {
    }

    public static Job launch(CoroutineScope scope, Object context, int start, Function2 block, int mask) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
