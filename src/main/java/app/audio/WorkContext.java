package app.audio;

import android.content.Context;

/** The context WorkManager is reached from. */
public final class WorkContext {
    /**
     * Held as given; the caller picks the Context used.
     */
    public final Context context;

    public WorkContext(Context context) {
        this.context = context;
    }
}
