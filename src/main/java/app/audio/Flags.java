package app.audio;

/** Build flags, read once when the registry is built; and preference flags that mark something done. */
public final class Flags {
    /** Off in this build: Feature27 is registered through a binding. */
    public static boolean enabled;

    private Flags() {
    }

    /** Sets the preference flag of the key (TaskRunner 17: the terms links were clicked). */
    public static void markSet(android.content.SharedPreferences preferences, String key) {
        // Only true is written here, so the key marks something as done.
        PreferenceUtils.putFlag(preferences, key, true);
    }
}
