package common;

import android.util.Log;

/** Stands in for Firebase Analytics' event log: an event goes to the log only. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void log(Analytics analytics, String event) {
        Log.i("Analytics", event);
    }
}
