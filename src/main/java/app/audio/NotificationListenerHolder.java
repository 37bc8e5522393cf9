package app.audio;

import dralalio.launcher.notification.NotificationListener;

/** Holds the connected notification listener, or null while none is connected. */
public final class NotificationListenerHolder {
    private NotificationListenerHolder() {
    }

    public static NotificationListener getInstance() {
        // Read on every call, so a later connection is seen.
        return NotificationListener.instance;
    }
}
