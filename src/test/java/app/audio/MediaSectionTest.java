package app.audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDialog;

import dralalio.launcher.HostLauncherApps;
import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.ui.HomeItemListTest;
import dralalio.launcher.ui.SectionRow;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

/** The media section of the home list: shown while an audio output is connected, with its permission prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HostLauncherApps.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the labels of launcher activities are measured, as on a device
public class MediaSectionTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AudioManager audio = app.getSystemService(AudioManager.class);

    /** A music app is installed, as the system does it. */
    @Before
    public void musicApp() {
        HostLauncherApps.install("com.example.radio", "Radio");
        // The audio category is what makes Radio an entry of the media section.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo("com.example.radio").applicationInfo.category =
                ApplicationInfo.CATEGORY_AUDIO;
    }

    @Test
    public void theSectionFollowsAConnectedAndARemovedAudioOutput() throws Exception {
        // Granted up front, so no permission prompt is shown.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        HomeActivity activity = proHome();
        assertEquals(List.of(), rows(activity));

        AudioDeviceInfo headset = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
        // true notifies the registered device callbacks, which is what updates the section.
        shadowOf(audio).addOutputDevice(headset, true);
        // Callbacks are posted to the main looper; idling runs them before the check.
        idle();
        assertEquals(List.of(app.getString(R.string.media_section_title), "Radio"), rows(activity));
        // The section adds two rows, its title and Radio, to the count of the other entries.
        assertEquals(2 + activity.getItemList().getEntries().size(), activity.getItemList().getItemCount());

        shadowOf(audio).removeOutputDevice(headset, true);
        idle();
        assertEquals(List.of(), rows(activity));
        assertNull(prompts().shown.get(PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT));
    }

    @Test
    public void withoutTheNearbyDevicesPermissionThePromptsMoreOpensTheAppSettings() throws Exception {
        // Denied, so opening the home screen shows the prompt.
        shadowOf(app).denyPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        proHome();

        AppCompatDialog prompt = prompts().shown.get(PermissionPrompt.MEDIA_SECTION_PERMISSION_PROMPT);
        assertTrue(prompt.isShowing());
        // The More button is the first child of the button row.
        Button more = (Button) ((LinearLayout) prompt.findViewById(R.id.dialog_buttons)).getChildAt(0);
        assertEquals(app.getString(R.string.button_more), more.getText().toString());
        more.performClick();
        idle();

        Intent settings = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The settings screen opens for this app's own package.
        assertEquals("package:" + app.getPackageName(), settings.getData().toString());
        assertFalse(prompt.isShowing());
    }

    @Test
    public void aHearingAidCountsOnlyWhileTheSettingAllowsIt() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SharedPreferences preferences = KoinJavaComponent.get(SharedPreferences.class);
        // commit writes before returning, so the activity reads the stored value.
        preferences.edit().putBoolean("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION", false).commit();
        HomeActivity activity = proHome();

        shadowOf(audio).addOutputDevice(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_HEARING_AID).build(), true);
        idle();
        assertEquals(List.of(), rows(activity));

        preferences.edit().putBoolean("dralalio.launcher.key.USE_HEARING_AIDS_FOR_MEDIA_SECTION", true).commit();
        idle();
        // Turning the setting on while the aid is connected shows the title and Radio.
        assertEquals(2, rows(activity).size());
    }

    @After
    public void unpaid() {
        // The Pro flag outlives a test, so it is reset after each one.
        ProBilling.setProPurchasedForTest(false);
    }

    @Test
    public void withoutProTheSectionStaysHidden() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // Built without proHome, so Pro stays unpurchased.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(audio).addOutputDevice(
                AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build(), true);
        idle();
        assertEquals(List.of(), rows(activity));
    }

    /** The home screen with Pro purchased, which the media section is part of. */
    private static HomeActivity proHome() throws Exception {
        ProBilling.setProPurchasedForTest(true);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeItemListTest.shownOnce(activity, shown -> shown.contains("Radio"));
        return activity;
    }

    private static PromptHandler prompts() {
        return KoinJavaComponent.get(PromptHandler.class);
    }

    private static List<String> rows(HomeActivity activity) {
        List<String> labels = new ArrayList<>();
        for (SectionRow row : activity.getItemList().getMediaRows()) {
            labels.add(row.label.toString());
        }
        return labels;
    }

    private static void idle() {
        // Runs the main-looper tasks that device and preference changes post.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
