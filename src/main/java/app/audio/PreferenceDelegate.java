package app.audio;

import android.content.SharedPreferences;

/** A boolean property kept in a preference: read and written through. */
public final class PreferenceDelegate {
    public final SharedPreferences preferences;
    public final String key;
    public final boolean def;

    public PreferenceDelegate(SharedPreferences preferences, String key, boolean def) {
        this.preferences = preferences;
        this.key = key;
        this.def = def;
    }

    /**
     * Read fresh on each call, boxed; def while the key is unset.
     */
    public Object getValue() {
        return preferences.getBoolean(key, def);
    }

    public void setValue(Boolean value) {
        // apply() writes to disk later, but the next getValue already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }
}
