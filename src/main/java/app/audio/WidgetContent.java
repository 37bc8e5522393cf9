package app.audio;

import android.view.View;

/** What a widget holder's frame shows for a widget item: the widget itself or a view that stands for it. */
public interface WidgetContent {
    /**
     * The view put into the holder's frame; a host view returns itself.
     */
    View getView();

    /** Shows the item, held by the holder. */
    void bind(WidgetItemInfo item, WidgetViewHolder holder);
}
