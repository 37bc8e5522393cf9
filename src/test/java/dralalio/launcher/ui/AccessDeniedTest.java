package dralalio.launcher.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import app.audio.SecretCommandsTest;
import dralalio.launcher.R;
import dralalio.launcher.StartHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A permission the user denies leads to a screen that can ask again or open this app's page in the
 * system settings.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessDeniedTest {
    @Test
    public void aDeniedPermissionOpensTheScreenThatAsksAgainOrLeadsToTheSettings() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This command makes the home screen ask for calendar access.
        SecretCommandsTest.run(home, "/request_calendar_access");
        // The system prompt is answered with a denial.
        StartHost.answerPermissionPrompt(home, shadowOf(home).getNextStartedActivityForResult().intent,
                PackageManager.PERMISSION_DENIED);

        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(AccessDeniedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(Manifest.permission.READ_CALENDAR, opened.getStringExtra(AccessDeniedActivity.EXTRA_PERMISSION));
        AccessDeniedActivity screen = Robolectric.buildActivity(AccessDeniedActivity.class, opened).setup().get();

        screen.requireViewById(R.id.access_denied_ask).performClick();
        // Idled so work posted by the click runs before the request is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.READ_CALENDAR,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);

        screen.requireViewById(R.id.access_denied_settings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The package URI opens the details page of this app in particular.
        assertEquals("package:dralalio.launcher", settings.getDataString());
    }
}
