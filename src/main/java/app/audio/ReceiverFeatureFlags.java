package app.audio;

import android.os.Build;

/** What the running Android version offers, as the receivers and the theming read it. */
public final class ReceiverFeatureFlags {
    /** Themes copied and restyled in place (API 29), rather than wrapped. */
    public static final boolean modernTheming = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    /** Whether the platform sends PROFILE_AVAILABLE / PROFILE_UNAVAILABLE for every profile (Android 15 and up). */
    public static boolean isProfileSupported = Build.VERSION.SDK_INT >= 35;

    /** Whether the typed getParcelableExtra can be used (Android 13 and up). */
    public static boolean isTypedUserExtra = Build.VERSION.SDK_INT >= 33;

    /** Whether the system has battery optimisation and its settings screen (Android 6 and up). */
    public static final boolean supported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    /** Whether locale lists, ICU measure formats and wallpaper ids are there (Android 7 and up). */
    public static final boolean enabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    /**
     * Never instantiated. Each flag is computed from SDK_INT once, when the class loads; the two
     * non-final ones can be reassigned afterwards.
     */
    private ReceiverFeatureFlags() {
    }
}
