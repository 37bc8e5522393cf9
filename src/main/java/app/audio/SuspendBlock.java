package app.audio;

import android.app.WallpaperManager;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/**
 * Suspend blocks chosen by kind. Kind 16: looks up the home-screen wallpaper id. Kind 7 (TaskRunner 11): runs the
 * session's work. Kind 25 (TaskRunner 18): runs the secret command typed in the search bar, after its confirmation.
 */
public final class SuspendBlock extends SuspendLambdaBase implements BinaryFunction {
    public final WallpaperManager wallpaperManager;
    public final int kind;

    /** What the block works on: the Session (kind 7) or the SearchController (kind 25). */
    public final Object owner;

    /** The command to run (kind 25). */
    public final Object argument;

    private int label;

    /**
     * In the wallpaper form, owner and argument stay null, and create uses owner to tell the two
     * forms apart.
     */
    public SuspendBlock(WallpaperManager wallpaperManager, Continuation continuation, int kind) {
        super(2, continuation);
        this.wallpaperManager = wallpaperManager;
        this.kind = kind;
        this.owner = null;
        this.argument = null;
    }

    public SuspendBlock(Object owner, Object argument, Continuation continuation, int kind) {
        super(2, continuation);
        this.wallpaperManager = null;
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // owner decides which constructor the copy uses; kind is carried over either way.
        if (owner != null) {
            return new SuspendBlock(owner, argument, completion, kind);
        }
        return new SuspendBlock(wallpaperManager, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke runs a fresh copy, so label starts at 0 on every call.
        return ((SuspendBlock) create(scope, (Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            case 7:
            case 25:
                // label is set to 1 before the call. A resume after suspension then takes the else
                // branch and only checks the result.
                if (label == 0) {
                    ResultKt.throwOnFailure(result);
                    label = 1;
                    Object outcome;
                    if (kind == 7) {
                        outcome = ((Function1<Continuation, Object>) ((Session) owner).work).invoke(this);
                    } else {
                        SearchController searchController = (SearchController) owner;
                        outcome = searchController.activity.getSecretCommands().runCommand((CommandRequest) argument, true, this);
                    }
                    // When the work suspends, the marker is passed up, and the work resumes this
                    // block later with its result.
                    if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return outcome;
                    }
                } else {
                    ResultKt.throwOnFailure(result);
                }
                // The work's own result is dropped; the block yields Unit.
                return kotlin.Unit.INSTANCE;
            // Every other kind, 16 included, reads the wallpaper id without suspending.
            default:
                ResultKt.throwOnFailure(result);
                return PlatformUtils.getWallpaperId(wallpaperManager);
        }
    }
}
