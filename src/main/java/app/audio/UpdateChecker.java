package app.audio;

import android.content.Context;

/** Checks for app updates from a context. */
public final class UpdateChecker {
    /**
     * The context given at construction, kept as is for every check.
     */
    public final Context context;

    public UpdateChecker(Context context) {
        this.context = context;
    }
}
