package app.audio;

import android.content.Intent;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/** Kind 8: the "allow notification access" entry opens the system's notification access screen. */
public final class HostButtonAction implements BinaryFunction {
    public final SettingsHost host;
    public final int kind;

    public HostButtonAction(SettingsHost host, Continuation continuation, int kind) {
        this.host = host;
        this.kind = kind;
    }

    /**
     * The dialog argument must be a DialogHost, or the cast throws. NEW_TASK lets startActivity
     * work from a context that is not an activity.
     */
    @Override
    public Object invoke(Object dialog, Object continuation) {
        ((DialogHost) dialog).context.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
