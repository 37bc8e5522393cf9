package app.audio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Starts a coroutine in a scope: kotlinx.coroutines' launch, with its trailing default mask. */
public final class Closer {
    private Closer() {
    }

    /** Mask bit 1 takes the empty context instead of the given one, bit 2 the default start. */
    public static Job closeResource(CoroutineScope scope, CoroutineContext context, int start, Function2<Object, Object, Object> block, int mask) {
        // For example, mask 3 launches in the empty context with the default start, and ignores
        // context and start.
        return BuildersKt.launch(scope,
                (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start],
                block);
    }
}
