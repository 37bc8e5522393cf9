package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import dralalio.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AccessDeniedTest {
    @Test
    public void theDeniedPermissionIsAskedAgainOrGrantedInTheSettings() {
        Intent intent = new Intent().putExtra(AccessDeniedActivity.EXTRA_PERMISSION, Manifest.permission.CALL_PHONE);
        AccessDeniedActivity activity = Robolectric.buildActivity(AccessDeniedActivity.class, intent).setup().get();

        activity.requireViewById(R.id.access_denied_ask).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity.requireViewById(R.id.access_denied_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:dralalio.launcher", settings.getDataString());
    }
}
