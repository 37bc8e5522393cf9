package app.audio;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.koin.java.KoinJavaComponent;

/**
 * A component of the registry (ActionDispatcher's module bodies): where the app's denied permissions are granted, the
 * system's settings page of the app.
 */
public final class PermissionStore {
    /** Opens the system's settings page of the app. */
    public void perform() {
        Context context = KoinJavaComponent.get(Context.class);
        // NEW_TASK lets a non-activity context start it; the package URI picks this app's page.
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
