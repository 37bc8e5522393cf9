package app.audio;

import android.content.Context;

/** Holds the Context that the image memory cache is sized for. */
public final class ContextWrapperHolder {
    /**
     * Held as given; the memory cache is sized for this context.
     */
    public final Context context;

    public ContextWrapperHolder(Context context) {
        this.context = context;
    }
}
