package app.audio;

/** Switches of features that are not on in every build. */
public final class FeatureFlags {
    /** Whether the debug tools (DebugInspector) are registered. */
    public static boolean enabled;

    private FeatureFlags() {
    }
}
