package app.audio;

import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;

import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** Kind 0: loads the collection's wallpapers into the screen's grid (launched by TaskRunner 21). */
public final class WallpaperLoadBlock extends SuspendLambdaBase implements BinaryFunction {
    public final WallpaperCollectionActivity activity;
    public final int kind;

    private int label;

    public WallpaperLoadBlock(WallpaperCollectionActivity activity, Continuation continuation, int kind) {
        // Arity 2: the scope and the continuation.
        super(2, continuation);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance starting at label 0.
        return new WallpaperLoadBlock(activity, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((WallpaperLoadBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object wallpapers;
        // Label 0 is the first run; label 1 is the resume with the loader's result.
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            Function1<Continuation, Object> loader = (Function1<Continuation, Object>) (Object) activity.loader;
            // With no loader, this ends without touching the grid or refreshing the screen.
            if (loader == null) {
                return kotlin.Unit.INSTANCE;
            }
            // Set before the call, so a later resume takes the else branch.
            label = 1;
            wallpapers = loader.invoke(this);
            // The loader suspended; its result arrives later through invokeSuspend with label 1.
            if (wallpapers == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return wallpapers;
            }
        } else {
            // A failed load rethrows here, so the grid is neither changed nor refreshed.
            ResultKt.throwOnFailure(result);
            wallpapers = result;
        }
        // Without a grid adapter, the content is still refreshed.
        if (activity.gridAdapter != null) {
            activity.gridAdapter.addAll((List<Object>) wallpapers);
        }
        activity.refreshContent();
        return kotlin.Unit.INSTANCE;
    }
}
