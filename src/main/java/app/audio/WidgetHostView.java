package app.audio;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** The view of a hosted widget, with the item it shows and the holder it is shown in. */
public class WidgetHostView extends AppWidgetHostView implements WidgetContent {
    /**
     * Null until bind is called.
     */
    private WidgetItemInfo widgetItemInfo;
    private WidgetViewHolder widgetContainer;

    public WidgetHostView(Context context) {
        super(context);
    }

    public WidgetItemInfo getWidgetItemInfo() {
        return widgetItemInfo;
    }

    public WidgetViewHolder getWidgetContainer() {
        return widgetContainer;
    }

    /**
     * Replaces the holder and leaves the item as it was.
     */
    public void setWidgetContainer(WidgetViewHolder widgetContainer) {
        this.widgetContainer = widgetContainer;
    }

    /** The widget's view could not be made: the view says so instead. */
    public void onCreateFailed() {
        // Drops whatever view the widget had before showing the message.
        removeAllViews();
        TextView error = new TextView(getContext());
        error.setGravity(Gravity.CENTER);
        error.setText(R.string.widget_create_failed);
        addView(error);
    }

    @Override
    public View getView() {
        // The host view is the content itself.
        return this;
    }

    @Override
    public void bind(WidgetItemInfo item, WidgetViewHolder holder) {
        // Only records the item and holder; nothing is redrawn.
        widgetItemInfo = item;
        widgetContainer = holder;
    }
}
