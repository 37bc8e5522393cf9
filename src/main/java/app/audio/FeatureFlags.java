package app.audio;

/** Switches of features that are not on in every build. */
public final class FeatureFlags {
    /** Whether the debug tools (DebugInspector) are registered. */
    public static boolean enabled;

    /** Whether the database migration keeps the custom icons of apps and shortcuts. */
    public static boolean copyCustomIcons = true;

    /** Whether the hinge-angle sensor can be asked for (Android 11 and up). */
    public static boolean sensorsEnabled = android.os.Build.VERSION.SDK_INT >= 30;

    /**
     * No instances: the switches are static fields, read and written directly.
     */
    private FeatureFlags() {
    }
}
