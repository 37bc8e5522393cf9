package dralalio.launcher;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageManager;

import androidx.lifecycle.Lifecycle;

import java.util.Arrays;

import dralalio.launcher.ui.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsOnHomeScreen() {
        // Under Robolectric the application is the test subclass, which passes this check because
        // it extends LauncherApplication.
        assertTrue(RuntimeEnvironment.getApplication() instanceof LauncherApplication);
        // setup() runs create, start, post-create, resume and visible, so the screen should be at
        // least RESUMED.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        assertTrue(activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED));
        assertNotNull(activity.findViewById(R.id.home_items));
        assertNotNull(activity.findViewById(R.id.search_bar));
    }

    @Test
    public void theManifestAsksForThePermissionsThatTheCallsNeed() throws Exception {
        String[] requested = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("dralalio.launcher", PackageManager.GET_PERMISSIONS).requestedPermissions;
        // containsAll checks only that these are present: extra permissions in the manifest, or a
        // different order, do not fail the test.
        assertTrue(Arrays.asList(requested).containsAll(Arrays.asList("android.permission.INTERNET",
                "android.permission.SET_WALLPAPER", "android.permission.REQUEST_DELETE_PACKAGES",
                "android.permission.QUERY_ALL_PACKAGES", "android.permission.READ_CALENDAR",
                "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.CALL_PHONE", "android.permission.READ_MEDIA_AUDIO",
                "android.permission.READ_PHONE_STATE", "android.permission.READ_CONTACTS")));
    }
}
