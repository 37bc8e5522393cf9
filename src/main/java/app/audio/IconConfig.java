package app.audio;

import android.content.SharedPreferences;

/** How icons are drawn: their size, in percent of the normal size. */
public final class IconConfig {
    public final SharedPreferences preferences;
    public int sizePercent;

    public IconConfig(SharedPreferences preferences) {
        this.preferences = preferences;
        // Read once here: later preference changes are not seen. 100 when nothing is stored.
        this.sizePercent = preferences.getInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100);
    }
}
