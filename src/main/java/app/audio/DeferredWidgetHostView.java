package app.audio;

import android.content.Context;

/** The view that stands for a widget while the host does not listen yet; a later bind makes the real one. */
public final class DeferredWidgetHostView extends WidgetHostView {
    public DeferredWidgetHostView(Context context) {
        // This adds nothing to WidgetHostView; only its type marks the view as one that stands in.
        super(context);
    }
}
