package app.audio;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Stands for a widget while it is being restored. */
public final class PlaceholderWidgetView extends TextView implements WidgetContent {
    public PlaceholderWidgetView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.widget_restoring);
    }

    @Override
    public View getView() {
        // The view itself is the widget content; no wrapping layout is added.
        return this;
    }

    @Override
    public void bind(WidgetItemInfo item, WidgetViewHolder holder) {
    }
}
