package app.audio;

import android.content.Context;

/** Builds a component from a context; kind 6 builds the app-update manager. */
public final class ContextModule implements Task {
    public final int kind;
    public final Context context;

    public ContextModule(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public Object invoke() {
        // Each call makes a new UpdateManager, so a holder that needs one builds it once.
        return new UpdateManager(context);
    }
}
