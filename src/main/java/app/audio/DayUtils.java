package app.audio;

import java.util.Calendar;

/** Day numbers of calendar dates. */
public final class DayUtils {
    private DayUtils() {
    }

    /** The number of the calendar's day, counted in days since 1970-01-01 in the calendar's time zone. */
    public static int getDayIndex(Calendar calendar) {
        // The zone and daylight offsets are added so that days split at local midnight rather than
        // at UTC midnight.
        long localMillis = calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET);
        // floorDiv makes times before 1970 give negative days: -1 ms is day -1, not day 0.
        return (int) Math.floorDiv(localMillis, 24L * 60 * 60 * 1000);
    }
}
