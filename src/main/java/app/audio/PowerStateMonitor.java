package app.audio;

import android.content.Context;

/** Watches the power state through the context's PowerManager. */
public final class PowerStateMonitor {
    public final Context context;

    /**
     * Keeps the context as given; nothing is registered at construction.
     */
    public PowerStateMonitor(Context context) {
        this.context = context;
    }
}
