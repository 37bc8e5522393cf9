package app.audio;

import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

/** Makes Contexts that draw in a given theme. */
public final class ThemedContexts {
    private ThemedContexts() {
    }

    public static ContextThemeWrapper wrap(Context base, Resources.Theme theme) {
        // Each call makes a new wrapper that draws in the given theme.
        return new ContextThemeWrapper(base, theme);
    }
}
