package app.audio;

import java.util.Calendar;

/** A calendar event as its time label reads it: start and end (epoch milliseconds), all-day, and the days it starts and ends on. */
public final class EventInfo {
    public final long startTime;
    public final long endTime;
    public final boolean allDay;
    public final int startDayIndex;
    public final int endDayIndex;
    /** How many days after its start day the event ends: 0 for an event within one day. */
    public final int dayCount;

    public EventInfo(long startTime, long endTime, boolean allDay) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.allDay = allDay;
        // The calendar takes the device's default zone, so the day indexes depend on the zone at
        // construction time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(startTime);
        this.startDayIndex = DayUtils.getDayIndex(calendar);
        // An event that ends at midnight ends on the day before.
        calendar.setTimeInMillis(Math.max(startTime, endTime - 1));
        this.endDayIndex = DayUtils.getDayIndex(calendar);
        // Example: Monday 22:00 to Wednesday 00:00 ends on Tuesday, so dayCount is 1. An empty or
        // reversed span stays on its start day, so the count is never negative.
        this.dayCount = endDayIndex - startDayIndex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EventInfo)) return false;
        EventInfo that = (EventInfo) o;
        return startTime == that.startTime && endTime == that.endTime && allDay == that.allDay;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(startTime) * 31 + Long.hashCode(endTime)) * 31 + Boolean.hashCode(allDay);
    }
}
