package app.audio;

import android.content.SharedPreferences;

/** Where the weather is for: the location the user entered, kept in the preferences. */
public final class LocationStore {
    public static final String KEY = "dralalio.launcher.key.WEATHER_LOCATION";

    public final SharedPreferences preferences;

    public LocationStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** The entered location, or null when none is. */
    public String getLocation() {
        // Default null, so a missing key also reads as none.
        String location = preferences.getString(KEY, null);
        // Blank counts as none; a stored "  Berlin " comes back as "Berlin".
        return location == null || location.trim().isEmpty() ? null : location.trim();
    }
}
