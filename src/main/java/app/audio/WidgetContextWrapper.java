package app.audio;

import android.content.Context;
import android.content.ContextWrapper;

/** The context widget views are made in when they take the holder's own context. */
public final class WidgetContextWrapper extends ContextWrapper {
    public WidgetContextWrapper(Context base) {
        // Every call goes to base; nothing is overridden.
        super(base);
    }
}
