package app.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;

/**
 * A tap on a settings entry, chosen by kind: 3 writes to the developers, 4 uninstalls the
 * launcher, 6 opens the calendar filter dialog.
 */
public final class PreferenceClickAction implements BinaryFunction {
    public final SettingsHost host;
    public final int kind;

    public PreferenceClickAction(SettingsHost host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object dialog, Object continuation) {
        // The first argument must be a DialogHost; its context starts every activity below.
        Context context = ((DialogHost) dialog).context;
        switch (kind) {
            case 3:
                // A bare mailto: leaves the recipient to the mail app; with none installed,
                // startActivity throws.
                context.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 4:
                // ACTION_DELETE on this package asks the system to uninstall the launcher.
                context.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.getPackageName()))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            // Every kind other than 3 and 4 lands here, not only 6.
            default:
                DialogPresenter.show(context, new PreferenceSetup(host, 0));
                break;
        }
        return Unit.INSTANCE;
    }
}
