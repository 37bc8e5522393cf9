package app.audio;

import android.content.Context;

import java.time.LocalDateTime;

/** Small helpers of the launcher. */
public final class LauncherUtils {
    /**
     * Only static helpers; no instances.
     */
    private LauncherUtils() {
    }

    /** The date line of the at-a-glance header, for example "Mon, Jan 5". */
    public static String formatDateText(ClockTimeFormatter formatter, LocalDateTime dateTime) {
        // LocalDateTime has no zone, so a pattern with zone fields throws here.
        return formatter.fullDateFormatter.format(dateTime);
    }

    /** Logs the analytics event. */
    public static void logEvent(Context context, String name) {
        common.AnalyticsEvents.log(null, name);
    }
}
