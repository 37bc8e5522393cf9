package app.audio;

import android.app.WallpaperManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/** Kind 16: a suspend block that looks up the home-screen wallpaper id. */
public final class SuspendBlock extends SuspendLambdaBase implements BinaryFunction {
    public final WallpaperManager wallpaperManager;
    public final int kind;

    public SuspendBlock(WallpaperManager wallpaperManager, Continuation continuation, int kind) {
        super(2, continuation);
        this.wallpaperManager = wallpaperManager;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new SuspendBlock(wallpaperManager, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return PlatformUtils.getWallpaperId(wallpaperManager);
    }
}
