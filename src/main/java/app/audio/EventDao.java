package app.audio;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import dralalio.launcher.backend.analytics.usage.model.UsageReport;

import java.util.ArrayList;
import java.util.List;

/** The usage rows of the app database read by time range: its activity spans, app launches and notifications. */
public final class EventDao {
    /** The database the rows are read from. */
    public final RoomDatabase entries;

    public EventDao(RoomDatabase entries) {
        this.entries = entries;
    }

    /** The activity spans that start from start (inclusive) to end (exclusive), by start time. */
    public List<UsageReport.Activity> query(long start, long end) {
        return (List<UsageReport.Activity>) DatabaseCalls.performQuery(entries, true, false, connection -> {
            List<UsageReport.Activity> rows = new ArrayList<>();
            // The cursor closes even when a row read throws. Start is inclusive and end exclusive,
            // so back-to-back ranges never return a row twice.
            try (Cursor cursor = ((DatabaseConnection) connection).database.query(
                    "SELECT type, start_time, duration, time_zone_offset FROM Activity"
                            + " WHERE start_time >= ? AND start_time < ? ORDER BY start_time, type",
                    new Object[] {start, end})) {
                while (cursor.moveToNext()) {
                    // Column indexes follow the SELECT list: type, start_time, duration,
                    // time_zone_offset.
                    rows.add(new UsageReport.Activity(cursor.getInt(0), cursor.getLong(1), cursor.getLong(2),
                            cursor.getInt(3)));
                }
            }
            return rows;
        });
    }
}
