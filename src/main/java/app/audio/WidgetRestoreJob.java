package app.audio;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import dralalio.launcher.backup.widgets.WidgetRestorer;

/** The coroutine body that a widget holder launches to restore a widget: RestoreWidgetTask of the given variant. */
public final class WidgetRestoreJob extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final WidgetRestorer restorer;
    public final WidgetItemInfo item;
    public final int variant;
    private int label;

    public WidgetRestoreJob(WidgetRestorer restorer, WidgetItemInfo item, Continuation<Object> completion, int variant) {
        // Arity 2: the scope and the completion.
        super(2, completion);
        this.restorer = restorer;
        this.item = item;
        this.variant = variant;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new WidgetRestoreJob(restorer, item, completion, variant);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each call gets a fresh instance starting at label 0.
        return ((WidgetRestoreJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        // A failed resume rethrows here, in either state.
        ResultKt.throwOnFailure(result);
        if (label == 0) {
            // Set before the call, so a resume goes straight to the end.
            label = 1;
            Object done = new RestoreWidgetTask(restorer, item, variant).invoke(this);
            // The task suspended; the body finishes with Unit when it is resumed.
            if (done == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return done;
            }
        }
        return Unit.INSTANCE;
    }
}
