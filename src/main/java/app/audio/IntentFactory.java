package app.audio;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;

import java.util.Locale;

/** The vendor's own battery settings screen, for the makers that have one. */
public final class IntentFactory {
    private IntentFactory() {
    }

    /** The vendor screen for this device's maker, or null when the maker has none. */
    public static Intent resolveIntent() {
        // Locale.ROOT keeps the lowercasing the same in every device language; under Turkish
        // rules, "I" would not become "i".
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        ComponentName component;
        // Only these exact maker names match; any other returns null.
        switch (maker) {
            case "xiaomi":
                component = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
                break;
            case "huawei":
                component = new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                break;
            case "samsung":
                component = new ComponentName("com.samsung.android.lool", "com.samsung.android.sm.battery.ui.BatteryActivity");
                break;
            default:
                return null;
        }
        // The component is not checked to exist; starting it throws ActivityNotFoundException when
        // the screen is absent.
        return new Intent().setComponent(component);
    }
}
