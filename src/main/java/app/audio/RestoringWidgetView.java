package app.audio;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

/** Stands for a widget whose restore failed: it tells why, after the status bit of the item's flags. */
public final class RestoringWidgetView extends TextView implements WidgetContent {
    public RestoringWidgetView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void bind(WidgetItemInfo item, WidgetViewHolder holder) {
        // Only the low six bits count; higher flag bits never change the text.
        int status = item.flags & 0x3f;
        // Bits are tested from the lowest, so with 1 and 4 both set the not-installed text wins.
        if ((status & 1) != 0) {
            setText(R.string.widget_restore_app_not_installed);
        } else if ((status & 2) != 0) {
            setText(R.string.widget_restore_not_supported);
        } else if ((status & 4) != 0) {
            setText(R.string.widget_restore_needs_configuration);
        } else if ((status & 8) != 0) {
            setText(R.string.widget_restore_permission_missing);
        } else if ((status & 16) != 0) {
            setText(R.string.widget_restore_system_unavailable);
        } else {
            // Reached when none of the bits from 1 to 16 is set, for example for status 32 or 0.
            setText(R.string.widget_restore_failed);
        }
    }
}
