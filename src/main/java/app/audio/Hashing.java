package app.audio;

import android.content.SharedPreferences;

/** Small helpers of the settings switches: post work to a handler, write a boolean preference. */
public final class Hashing {
    private Hashing() {
    }

    /** Logs the analytics event name through the app's tracker. */
    public static void logEvent(ContactSource logger, String name) {
        common.AnalyticsEvents.log(null, name);
    }

    public static boolean post(android.os.Handler handler, Runnable task) {
        // Returns false when the task could not be queued, as when the looper is exiting.
        return handler.post(task);
    }

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        // Writes through PreferenceUtils.putFlag, the same writer that Flags.markSet uses.
        PreferenceUtils.putFlag(prefs, key, value);
    }
}
