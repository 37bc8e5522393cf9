package app.audio;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 11: when the notification summary screen shows, the notification state is read again. */
public final class HostSuspendAction implements BinaryFunction {
    public final SettingsHost host;
    public final int kind;

    public HostSuspendAction(SettingsHost host, Continuation continuation, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // Neither argument is read; every call reads the notification state again through the
        // host's refresher.
        host.refresher.refresh();
        return Unit.INSTANCE;
    }
}
