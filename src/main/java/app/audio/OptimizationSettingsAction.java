/*
 * Implements a three-argument suspend lambda. Calling invoke with a scope, a view and a
 * continuation builds a fresh copy with the same type and context, stores the view on that copy
 * and runs its body at once. The body checks the resumed result, then launches an intent through
 * ActivityLauncher with the stored context and view. Which intent is launched depends on
 * actionType, and a type 1 or 2 body can throw when a feature flag is off.
 */
package app.audio;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class OptimizationSettingsAction extends SuspendLambdaBase implements TriFunction {
    public final Context context;
    public View view;
    /**
     * Selects the branch in both invoke and invokeSuspend; 0, 1 and 2 have their own cases, and
     * any other value behaves as 3.
     */
    public final int actionType;

    public OptimizationSettingsAction(int type, Context context, Continuation continuation) {
        // The arity of 3 matches the three arguments that invoke receives.
        super(3, continuation);
        this.actionType = type;
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A type outside 0 to 2 yields a copy of type 3; for example, type 7 gives a copy whose
        // invokeSuspend takes the default branch.
        switch (this.actionType) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                View view = (View) obj2;
                Continuation continuation = (Continuation) obj3;
                // The new instance carries the caller's continuation, so this object's view field
                // is left alone and one instance can be invoked again and again.
                OptimizationSettingsAction optimizationSettingsAction = new OptimizationSettingsAction(0, this.context, continuation);
                optimizationSettingsAction.view = view;
                Unit unit = Unit.INSTANCE;
                // Runs the copy's body right away with Unit as the result; its return value is
                // dropped and Unit is returned.
                optimizationSettingsAction.invokeSuspend(unit);
                return unit;
            case 1:
                CoroutineScope coroutineScope2 = (CoroutineScope) obj;
                View view2 = (View) obj2;
                Continuation continuation2 = (Continuation) obj3;
                OptimizationSettingsAction optimizationSettingsAction2 = new OptimizationSettingsAction(1, this.context, continuation2);
                optimizationSettingsAction2.view = view2;
                Unit unit2 = Unit.INSTANCE;
                optimizationSettingsAction2.invokeSuspend(unit2);
                return unit2;
            case 2:
                CoroutineScope coroutineScope3 = (CoroutineScope) obj;
                View view3 = (View) obj2;
                Continuation continuation3 = (Continuation) obj3;
                OptimizationSettingsAction optimizationSettingsAction3 = new OptimizationSettingsAction(2, this.context, continuation3);
                optimizationSettingsAction3.view = view3;
                Unit unit3 = Unit.INSTANCE;
                optimizationSettingsAction3.invokeSuspend(unit3);
                return unit3;
            default:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                View view4 = (View) obj2;
                Continuation continuation4 = (Continuation) obj3;
                OptimizationSettingsAction optimizationSettingsAction4 = new OptimizationSettingsAction(3, this.context, continuation4);
                optimizationSettingsAction4.view = view4;
                Unit unit4 = Unit.INSTANCE;
                optimizationSettingsAction4.invokeSuspend(unit4);
                return unit4;
        }
    }

    // Types 1 and 2 open the battery optimization settings; the others launch the resolved intent, if any.
    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        switch (this.actionType) {
            case 0:
                View view = this.view;
                // Rethrows if the resumed value is a failure, before any intent is built.
                ResultKt.throwOnFailure(obj);
                Intent resolveIntent = IntentFactory.resolveIntent();
                // A null intent means nothing is launched, and the body still completes with Unit.
                if (resolveIntent != null) {
                    ActivityLauncher.launch(resolveIntent, this.context, view);
                }
                unit = Unit.INSTANCE;
                break;
            case 1:
                View view2 = this.view;
                ResultKt.throwOnFailure(obj);
                // Throws IllegalArgumentException when ReceiverFeatureFlags.supported is false, so
                // no settings screen is launched.
                if (!ReceiverFeatureFlags.supported) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // The settings intent is handed to ActivityLauncher along with the stored context
                // and view.
                ActivityLauncher.launch(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), this.context, view2);
                unit = Unit.INSTANCE;
                break;
            case 2:
                View view3 = this.view;
                ResultKt.throwOnFailure(obj);
                if (!ReceiverFeatureFlags.supported) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ActivityLauncher.launch(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), this.context, view3);
                unit = Unit.INSTANCE;
                break;
            default:
                View view4 = this.view;
                ResultKt.throwOnFailure(obj);
                Intent resolveIntent2 = IntentFactory.resolveIntent();
                if (resolveIntent2 != null) {
                    ActivityLauncher.launch(resolveIntent2, this.context, view4);
                }
                unit = Unit.INSTANCE;
                break;
        }
        // Every branch ends with Unit, so callers get Unit unless the failure check or the
        // requirement check throws.
        return unit;
    }
}
