package app.audio;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.service.notification.StatusBarNotification;

import dralalio.launcher.notification.NotificationListener;

import java.util.LinkedHashSet;
import java.util.Set;

/** What the connected listener knows of the current notifications. */
public final class NotificationInfo {
    public final NotificationListener listener;

    public NotificationInfo(NotificationListener listener) {
        this.listener = listener;
    }

    /** The names of the apps that have notifications now, joined by commas; null when there are none. */
    public String getAppNames() {
        StatusBarNotification[] notifications = listener.getActiveNotifications();
        // With nothing active the answer is null, never an empty string.
        if (notifications == null || notifications.length == 0) {
            return null;
        }
        PackageManager packageManager = listener.getPackageManager();
        // LinkedHashSet drops an app's repeated notifications and keeps first-seen order: apps A,
        // B, A give "A, B".
        Set<String> names = new LinkedHashSet<>();
        for (StatusBarNotification notification : notifications) {
            try {
                ApplicationInfo info = packageManager.getApplicationInfo(notification.getPackageName(), 0);
                names.add(packageManager.getApplicationLabel(info).toString());
            } catch (PackageManager.NameNotFoundException e) {
                // A package the manager cannot find shows as its package name.
                names.add(notification.getPackageName());
            }
        }
        return String.join(", ", names);
    }
}
