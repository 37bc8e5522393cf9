package app.audio

import android.content.Context
import android.text.format.DateUtils

/**
 * Formats when an event starts as a date (with its time unless it lasts all day), for example
 * "Mon, Dec 14, 10:00"; [abbreviated] shortens the day and month names.
 */
class DateRangeFormatter(
    private val context: Context,
    private val startTime: Long,
    private val allDay: Boolean,
    private val abbreviated: Boolean,
) {
    /**
     * The flags keep the year out and add the weekday, so a date shows as "Mon, Dec 14" with no
     * year.
     */
    fun format(): String {
        var flags = DateUtils.FORMAT_SHOW_DATE or DateUtils.FORMAT_SHOW_WEEKDAY or DateUtils.FORMAT_NO_YEAR
        if (abbreviated) flags = flags or DateUtils.FORMAT_ABBREV_ALL
        if (!allDay) flags = flags or DateUtils.FORMAT_SHOW_TIME
        // All-day events are stored at midnight UTC, so they are formatted in UTC.
        return if (allDay) {
            // A range whose start and end are the same gives one date. FORMAT_UTC keeps a
            // midnight-UTC start on its own day: at UTC-5, 00:00 UTC on Dec 14 would otherwise
            // show as Dec 13.
            DateUtils.formatDateRange(context, java.util.Formatter(StringBuilder()), startTime, startTime, flags or DateUtils.FORMAT_UTC).toString()
        } else {
            DateUtils.formatDateTime(context, startTime, flags)
        }
    }

    override fun equals(other: Any?): Boolean =
        other is DateRangeFormatter && other.startTime == startTime && other.allDay == allDay && other.abbreviated == abbreviated

    /**
     * This hash uses the same three fields as equals, so equal formatters hash alike. The context
     * is left out of both.
     */
    override fun hashCode(): Int = (startTime.hashCode() * 31 + allDay.hashCode()) * 31 + abbreviated.hashCode()
}
