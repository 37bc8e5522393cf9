package app.audio;

import android.content.Context;

/** Builds a value from a Context. */
public interface ContextFunction {
    /**
     * Called with a Context; ContextResource.DEFAULT is one that builds a ContextResource.
     */
    Object apply(Context context);
}
