package app.audio;

/** A relayout posted for a holder; kind 16: the widget content of a WidgetViewHolder lays itself out again. */
public final class RelayoutTask implements Runnable {
    public final int kind;
    public final Object target;

    public RelayoutTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Any other kind does nothing.
        if (kind == 16) {
            WidgetViewHolder holder = (WidgetViewHolder) target;
            // An empty frame has nothing to lay out, and only its first child is asked.
            if (holder.widgetFrame.getChildCount() > 0) {
                holder.widgetFrame.getChildAt(0).requestLayout();
            }
        }
    }
}
