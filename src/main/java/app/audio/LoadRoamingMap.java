package app.audio;

import common.Analytics;
import common.AnalyticsEvents;

/** Records an analytics event by name. */
public final class LoadRoamingMap {
    private LoadRoamingMap() {
    }

    public static void generateTimestampSpecIdName(Object tracker, String event) {
        AnalyticsEvents.log((Analytics) tracker, event);
    }
}
