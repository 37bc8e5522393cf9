package dralalio.launcher.ui;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.UserHandle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLauncherApps;

/**
 * Robolectric's LauncherApps with the system's startMainActivity, which Robolectric leaves out: the app's main activity
 * starts as a new task from the given bounds, an activity that is not installed fails.
 */
@Implements(LauncherApps.class)
public class LauncherAppsStarter extends ShadowLauncherApps {
    @Implementation
    protected void startMainActivity(ComponentName component, UserHandle user, Rect sourceBounds, Bundle opts) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setSourceBounds(sourceBounds);
        if (RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0) == null) {
            throw new ActivityNotFoundException("No activity " + component);
        }
        RuntimeEnvironment.getApplication().startActivity(intent, opts);
    }
}
