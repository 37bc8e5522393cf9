package app.audio;

import android.os.Build;

/** The platform features the profile broadcasts depend on. */
public final class ReceiverFeatureFlags {
    /** Whether the platform sends PROFILE_AVAILABLE / PROFILE_UNAVAILABLE for every profile (Android 15 and up). */
    public static boolean isProfileSupported = Build.VERSION.SDK_INT >= 35;

    /** Whether the typed getParcelableExtra can be used (Android 13 and up). */
    public static boolean isTypedUserExtra = Build.VERSION.SDK_INT >= 33;

    private ReceiverFeatureFlags() {
    }
}
