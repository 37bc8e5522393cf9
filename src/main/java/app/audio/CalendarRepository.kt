package app.audio

import android.content.ContentResolver
import android.content.ContentUris
import android.provider.CalendarContract

/** Reads the device calendar: the first visible event instance that has not ended. */
class CalendarRepository(private val resolver: ContentResolver) {
    /** The first event instance between the two times (epoch milliseconds) that ends after [from], or null. */
    fun nextEvent(from: Long, to: Long): CalendarInfo? {
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        // The begin and end times go into the URI path, and the provider expands recurring events
        // within that range.
        ContentUris.appendId(builder, from)
        ContentUris.appendId(builder, to)
        val projection = arrayOf(
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
        )
        // END > from drops instances that are already over but keeps one under way.
        val selection = "${CalendarContract.Instances.VISIBLE} = ? AND ${CalendarContract.Instances.END} > ?"
        // Sorting by start makes the first row the earliest; a null cursor gives null.
        val cursor = resolver.query(builder.build(), projection, selection, arrayOf("1", from.toString()), "${CalendarContract.Instances.BEGIN} ASC")
            ?: return null
        cursor.use {
            if (!it.moveToFirst()) {
                return null
            }
            // A null title becomes an empty string; ALL_DAY is stored as 0 or 1.
            return CalendarInfo(it.getString(0) ?: "", it.getLong(1), it.getLong(2), it.getInt(3) != 0)
        }
    }
}
