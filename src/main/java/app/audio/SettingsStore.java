package app.audio;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.koin.java.KoinJavaComponent;

/** The store of the launcher's settings; opens the device's settings pages where the user grants an access. */
public class SettingsStore {
    /** The value the store holds for its listeners. */
    public Object value;

    /**
     * Opens the settings page of the intent, in a new task when newTask is set; where the device has no such page,
     * the page that grants the access (the app's info page for APP_INFO).
     */
    public void applySettingsIntent(PermissionAccess access, Intent intent, boolean newTask) {
        Context context = KoinJavaComponent.get(Context.class);
        // Starting an activity from a context that is not an activity needs a new task.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The fallback is the app's info page, whatever the original intent was.
            Intent fallback = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            // The fallback always gets a new task. If it too has no handler, the exception
            // escapes.
            context.startActivity(fallback.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
