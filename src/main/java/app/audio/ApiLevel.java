package app.audio;

import android.os.Build;

/** What the device's Android version offers to launches. */
public final class ApiLevel {
    /** Platform (deep) shortcuts, from Android 7.1. */
    public static final boolean supportsShortcuts = Build.VERSION.SDK_INT >= 25;
    /** Permissions asked at run time, from Android 6. */
    public static final boolean hasRuntimePermissions = Build.VERSION.SDK_INT >= 23;
    /** Whether a direct call goes on without asking for the call permission: on no version. */
    public static final boolean skipsCallPermissionPrompt = false;

    /**
     * Not instantiated. The flags are read once, when the class loads.
     */
    private ApiLevel() {
    }
}
