package app.audio;

import dralalio.launcher.notification.NotificationListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 3: when the notification summary screen closes, the listener reads the notifications again. */
public final class ListenerSuspendAction implements BinaryFunction {
    public final SettingsHost host;
    public final NotificationListener listener;
    public final int kind;

    public ListenerSuspendAction(SettingsHost host, NotificationListener listener, Continuation continuation, int kind) {
        this.host = host;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // A fresh NotificationInfo makes the listener read the notifications again. It returns
        // Unit at once and never suspends.
        listener.notificationInfo = new NotificationInfo(listener);
        return Unit.INSTANCE;
    }
}
