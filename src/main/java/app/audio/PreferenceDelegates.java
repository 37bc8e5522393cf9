package app.audio;

import android.content.SharedPreferences;

/** Properties backed by preferences. */
public final class PreferenceDelegates {
    private PreferenceDelegates() {
    }

    /** The boolean preference key of preferences, def while unset. */
    public static PreferenceDelegate booleanPreference(SharedPreferences preferences, String key, boolean def) {
        // A new delegate on each call; all of them share the one stored key.
        return new PreferenceDelegate(preferences, key, def);
    }
}
