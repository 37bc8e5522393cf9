package app.audio

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * A read of the device calendar's event instances in a range: the calendars it shows ([filter], every calendar when
 * empty) and whether it reads the rows last read for that filter instead ([config], a [QueryConfig]).
 */
class EventQuery(private val resolver: ContentResolver, @JvmField val config: Any, @JvmField val filter: Set<Long>) {
    /** Reads the instances that overlap start to end (epoch milliseconds), passing each row to [handler] in [sortOrder]. */
    fun queryInstances(start: Long, end: Long, projection: Array<String>, selection: String, sortOrder: String,
            handler: (Cursor) -> Unit) {
        // Instances URIs take begin and end as path segments, in that order, and give the
        // instances that overlap that range.
        val builder = CalendarContract.Instances.CONTENT_URI.buildUpon()
        ContentUris.appendId(builder, start)
        ContentUris.appendId(builder, end)
        // query can return null, and then no row is read; use closes the cursor even if the
        // handler throws.
        resolver.query(builder.build(), projection, selection, null, sortOrder)?.use { cursor ->
            while (cursor.moveToNext()) {
                handler(cursor)
            }
        }
    }

    /** The instance of the cursor's row (in [projection]'s columns); an all-day instance's UTC days become [zone]'s days. */
    fun readRow(cursor: Cursor, zone: TimeZone): EventInstance {
        // Indexes follow projection: 0 event id, 1 calendar id, 2 title, 3 begin, 4 end, 5
        // all-day.
        val allDay = cursor.getInt(5) != 0
        var begin = cursor.getLong(3)
        var end = cursor.getLong(4)
        // All-day times are UTC midnights, and subtracting the offset gives local midnight. For
        // example, at UTC+2, 00:00 UTC becomes 22:00 UTC the day before, which is 00:00 local.
        if (allDay) {
            begin -= zone.getOffset(begin)
            end -= zone.getOffset(end)
        }
        return EventInstance(cursor.getLong(0), cursor.getLong(1), cursor.getString(2) ?: "", begin, end, allDay)
    }

    companion object {
        @JvmField
        val projection = arrayOf(
            CalendarContract.Instances.EVENT_ID,
            CalendarContract.Instances.CALENDAR_ID,
            CalendarContract.Instances.TITLE,
            CalendarContract.Instances.BEGIN,
            CalendarContract.Instances.END,
            CalendarContract.Instances.ALL_DAY,
        )

        /** The instances of the calendars the user shows in the calendar app. */
        @JvmField
        val selection = "${CalendarContract.Instances.VISIBLE} = 1"
    }
}

/** One instance of a calendar event: its event and calendar, its title, and its begin and end (epoch milliseconds). */
data class EventInstance(@JvmField val eventId: Long, @JvmField val calendarId: Long, @JvmField val title: String,
        @JvmField val begin: Long, @JvmField val end: Long, @JvmField val allDay: Boolean)

/** How an [EventQuery] reads: from the rows last read for its filter when [enabled]. */
class QueryConfig(@JvmField val enabled: Boolean)

/** The instances last read for each calendar filter. */
object EventCache {
    /**
     * Every access is synchronized. fromCache hands out a copy, so callers cannot change a kept
     * list through it, and an unknown filter gives an empty list.
     */
    private val rows = HashMap<Set<Long>, List<EventInstance>>()

    /** Keeps [list] (filled as it is read) as the rows of [filter]. */
    @Synchronized
    fun put(filter: Set<Long>, list: List<EventInstance>) {
        // The list itself is kept, so rows added to it later show in the cache.
        rows[filter] = list
    }

    /** The rows last read for [filter], or none. */
    @JvmStatic
    @Synchronized
    fun fromCache(filter: Set<Long>): List<EventInstance> = ArrayList(rows[filter].orEmpty())
}

/** Whether something was seen: a flag a lambda sets. */
class BooleanHolder {
    @JvmField
    var value = false
}

/**
 * Reads each calendar row of [query] into [list] (only the calendars of its filter), and sets [needsSort] when a row
 * comes before the one read last by begin and event id (all-day rows move by [zone]'s offset). The list is kept as
 * the rows of the query's filter.
 */
class EventRowHandler(private val needsSort: BooleanHolder, private val zone: TimeZone,
        private val list: MutableList<EventInstance>, private val query: EventQuery) : (Cursor) -> Unit {
    init {
        // The list is registered before any row arrives, so the cache holds it even when the read
        // stops partway.
        EventCache.put(query.filter, list)
    }

    override fun invoke(cursor: Cursor) {
        val row = query.readRow(cursor, zone)
        // An empty filter keeps every calendar; otherwise rows of other calendars are dropped
        // before the order check.
        if (query.filter.isNotEmpty() && row.calendarId !in query.filter) {
            return
        }
        val last = list.lastOrNull()
        // Only a row earlier than the last kept row sets the flag; equal begin and id do not.
        if (last != null && (row.begin < last.begin || row.begin == last.begin && row.eventId < last.eventId)) {
            needsSort.value = true
        }
        list.add(row)
    }
}

/** A field of an [EventInstance] that rows are sorted by: 12 its begin, 13 its event id. */
class FieldSelector(@JvmField val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(row: Any?): Comparable<*>? = when (kind) {
        12 -> (row as EventInstance).begin
        else -> (row as EventInstance).eventId
    }
}
