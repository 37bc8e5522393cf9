/*
 * Builds a one-line time label for a group of calendar events, starting with a bullet. The last
 * event in the list supplies the times and the date range, and the count of the other events is
 * added as a suffix. formatTime picks what to show from the all-day flag, whether the given time
 * is past the start, and which day it falls on. The choices are a date-range text, the start time,
 * an "until" end time, or a start–end span.
 */
package app.audio;

import android.content.Context;

import dralalio.launcher.R;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class EventTimeLabel {

    public final Context context;
    public final FontCatalog formatter;
    public final DateRangeFormatter dateRange;
    public final EventInfo info;
    public final int extraCount;
    public final long referenceTime;

    public EventTimeLabel(Context context, FontCatalog formatter, List events, long referenceTime) {
        this.context = context;
        this.formatter = formatter;
        this.referenceTime = referenceTime;
        // The last list element is the event that gets described; the earlier ones only add to
        // extraCount.
        this.info = (EventInfo) CollectionUtils.last(events);
        this.dateRange = new DateRangeFormatter(context, this.info.startTime, this.info.allDay, true);
        // Number of events beyond the described one, so a three-event list gives 2.
        this.extraCount = events.size() - 1;

        if (events.isEmpty()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    /**
     * Equality compares referenceTime, info, dateRange and extraCount, and hashCode mixes the same
     * four fields; context and formatter play no part in either.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof EventTimeLabel)) return false;
        EventTimeLabel eventTimeLabel = (EventTimeLabel) other;
        long referenceTime = eventTimeLabel.referenceTime;
        if (this.referenceTime != referenceTime) return false;
        if (!Intrinsics.areEqual(this.info, eventTimeLabel.info)) return false;
        if (!Intrinsics.areEqual(this.dateRange, eventTimeLabel.dateRange)) return false;
        return this.extraCount == eventTimeLabel.extraCount;
    }

    @Override
    public final int hashCode() {
        long referenceTime = this.referenceTime;
        int hash = (this.info.hashCode() + (((int) (referenceTime ^ (referenceTime >>> 32))) * 31)) * 31;
        return ((this.dateRange.hashCode() + hash) * 31) + this.extraCount;
    }

    public final String formatTime(long time) {
        StringBuilder sb = new StringBuilder(" • ");
        EventInfo eventInfo = this.info;
        boolean allDay = eventInfo.allDay;
        long endTime = eventInfo.endTime;
        long startTime = eventInfo.startTime;
        DateRangeFormatter dateRangeFormatter = this.dateRange;

        // All-day events, and any time at or before the start, fall back to the date-range text.
        if (allDay || time <= startTime) {
            sb.append(dateRangeFormatter.format());
        } else {
            int dayCount = eventInfo.dayCount;
            FontCatalog fontCatalog = this.formatter;
            // A nonzero dayCount means the event spans several days, so the label depends on the
            // day the given time falls in. On the start day it shows the start time, on the end
            // day "until" the end time, and on any day in between the date range.
            if (dayCount != 0) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);
                int dayIndex = DayUtils.getDayIndex(calendar);
                if (dayIndex == eventInfo.startDayIndex) {
                    // The cast assumes the formatter is a DateTimeFormatter; any other FontCatalog
                    // throws ClassCastException here.
                    sb.append(((DateTimeFormatter) fontCatalog).formatTime(startTime));
                } else if (dayIndex == eventInfo.endDayIndex) {
                    String formattedTime = ((DateTimeFormatter) fontCatalog).formatTime(endTime);
                    sb.append(this.context.getString(R.string.calendar_event_until, new Object[]{formattedTime}));
                } else {
                    sb.append(dateRangeFormatter.format());
                }
            } else {
                // A same-day event already under way shows start and end joined by an en dash,
                // such as " • 9:00–10:00" if the formatter renders them that way.
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) fontCatalog;
                sb.append(dateTimeFormatter.formatTime(startTime));
                sb.append("–");
                sb.append(dateTimeFormatter.formatTime(endTime));
            }
        }

        int extraCount = this.extraCount;
        // A group of three events ends the label with " +2"; a single event adds nothing.
        if (extraCount > 0) {
            sb.append(" +");
            sb.append(extraCount);
        }
        return sb.toString();
    }
}
