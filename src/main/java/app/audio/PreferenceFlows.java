package app.audio;

import android.content.SharedPreferences;

/** Readers of single preferences. */
public final class PreferenceFlows {
    private PreferenceFlows() {
    }

    /**
     * A new holder each time; it caches nothing, so any number may share one key.
     */
    public static BooleanPref booleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
        return new BooleanPref(preferences, key, defaultValue);
    }

    /** A boolean preference: where it is kept, its key and its default. */
    public static final class BooleanPref {
        public final SharedPreferences preferences;
        public final String key;
        public final boolean defaultValue;

        public BooleanPref(SharedPreferences preferences, String key, boolean defaultValue) {
            this.preferences = preferences;
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean read() {
            // Read fresh each call; the default applies only while the key is unset.
            return preferences.getBoolean(key, defaultValue);
        }
    }
}
