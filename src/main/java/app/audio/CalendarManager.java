package app.audio;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/** The calendar of the home widget: whether its events can be read, and the events setting. */
public final class CalendarManager {
    public final Context context;
    public final SharedPreferences prefs;

    public CalendarManager(Context context, SharedPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** The calendar is enabled when the launcher may read it. */
    public CalendarState getCalendarState() {
        // Only the runtime permission decides this; the events setting does not.
        return new CalendarState(context.checkSelfPermission(Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED);
    }

    /** The events switch was tapped: the events setting turns to the other value. */
    public void update() {
        // A missing setting counts as off, so the first tap turns events on.
        boolean enabled = prefs.getBoolean("dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", false);
        Hashing.putBoolean(prefs, "dralalio.launcher.key.CALENDAR_EVENTS_ENABLED", !enabled);
    }
}
