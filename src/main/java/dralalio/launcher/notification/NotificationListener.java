package dralalio.launcher.notification;

import android.service.notification.NotificationListenerService;

import app.audio.NotificationInfo;

/** The launcher's notification listener: while the system has it bound, it is the live instance. */
public class NotificationListener extends NotificationListenerService {
    public static final Companion Companion = new Companion();

    /** The connected listener, or null while none is connected. */
    public static volatile NotificationListener instance;

    /** The controller of the media session playing now, if any. */
    public android.media.session.MediaController mediaController;

    /** What the listener knows of the current notifications; set once it is connected. */
    public NotificationInfo notificationInfo;

    @Override
    public void onListenerConnected() {
        // notificationInfo is written before the volatile instance. A thread that reads instance
        // as this listener therefore also sees notificationInfo set.
        notificationInfo = new NotificationInfo(this);
        instance = this;
    }

    @Override
    public void onListenerDisconnected() {
        // instance is cleared first, so the listener can no longer be found before its
        // notificationInfo is dropped.
        instance = null;
        notificationInfo = null;
    }

    /** The listener's companion object. */
    public static final class Companion {
        private Companion() {
        }
    }
}
