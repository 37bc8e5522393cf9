package app.audio;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** launch with its defaults, as Java calls it (the mask's bits say which arguments take their default). */
public final class CoroutineLaunchers {
    private CoroutineLaunchers() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Job launchDefault(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask) {
        // Bit 1 set, or a null context, gives the empty context.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        // Bit 2 gives DEFAULT; otherwise start is an ordinal of CoroutineStart, so 1 is LAZY, and
        // one out of range throws.
        CoroutineStart how = (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start];
        return BuildersKt.launch(scope, ctx, how, block);
    }
}
