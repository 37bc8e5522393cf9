package dralalio.launcher.notification.batching;

import android.app.Activity;
import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.audio.NotificationListenerHolder;
import app.audio.ValueProviderFactory;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationListener;

/**
 * The screen of batched notifications: the notifications that the connected listener holds, a line each (the app
 * and the title), or a line that says there are none; its button closes it.
 */
public class BatchedNotificationsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lines are stacked in the order the listener returns the notifications, with the
        // close button last.
        LinearLayout lines = new LinearLayout(this);
        lines.setOrientation(LinearLayout.VERTICAL);
        NotificationListener listener = NotificationListenerHolder.getInstance();
        // With no listener connected, the array is null, and it is shown the same way as an empty
        // one: a single "none" line.
        StatusBarNotification[] notifications = listener != null ? listener.getActiveNotifications() : null;
        if (notifications == null || notifications.length == 0) {
            lines.addView(line(getText(R.string.batched_notifications_none)));
        } else {
            PackageManager packageManager = getPackageManager();
            for (StatusBarNotification notification : notifications) {
                CharSequence app;
                try {
                    // An app that is no longer installed is shown by its package name instead of
                    // its label.
                    app = packageManager.getApplicationLabel(
                            packageManager.getApplicationInfo(notification.getPackageName(), 0));
                } catch (PackageManager.NameNotFoundException e) {
                    app = notification.getPackageName();
                }
                lines.addView(line(app + ": "
                        + notification.getNotification().extras.getCharSequence(Notification.EXTRA_TITLE)));
            }
        }
        Button close = new Button(this);
        close.setText(R.string.button_okay);
        close.setOnClickListener(view -> new ValueProviderFactory(8, this).invoke());
        lines.addView(close);
        setContentView(lines);
    }

    private TextView line(CharSequence text) {
        TextView line = new TextView(this);
        line.setText(text);
        return line;
    }
}
