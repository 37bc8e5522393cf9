package app.audio;

import android.content.SharedPreferences;

/** Small edits of shared preferences. */
public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static void putFlag(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static void remove(SharedPreferences preferences, String key) {
        // After removal, reads of the key return the caller's default again.
        preferences.edit().remove(key).apply();
    }
}
