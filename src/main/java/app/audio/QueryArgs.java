package app.audio;

import android.database.Cursor;

import dralalio.launcher.backend.analytics.usage.model.UsageReport;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The range queries on a database connection (one query body chosen by kind), from start (inclusive) to end
 * (exclusive): kind 5 the notifications posted in it, kind 6 the app launches in it, each in time order.
 */
public final class QueryArgs implements Function1<Object, Object> {
    public final int kind;
    public final long start;
    public final long end;

    public QueryArgs(int kind, long start, long end) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public Object invoke(Object connection) {
        List<Object> rows = new ArrayList<>();
        // The same bounds bind both queries. With start inclusive and end exclusive, ranges such
        // as [0, 100) and [100, 200) never share a row.
        Object[] range = {start, end};
        // Every kind other than 5 runs the launch query, not only kind 6.
        if (kind == 5) {
            // Closed by try-with-resources even when reading a row throws. Ordering by id after
            // post_time keeps rows with the same time in a fixed order.
            try (Cursor cursor = ((DatabaseConnection) connection).database.query(
                    "SELECT post_time, removed_time, removal_reason, importance, category FROM Notification"
                            + " WHERE post_time >= ? AND post_time < ? ORDER BY post_time, id", range)) {
                while (cursor.moveToNext()) {
                    // The getter indexes follow the SELECT list: post time, removed time, reason,
                    // importance, category.
                    rows.add(new UsageReport.Notification(cursor.getLong(0), cursor.getLong(1), cursor.getInt(2),
                            cursor.getInt(3), cursor.getInt(4)));
                }
            }
        } else {
            try (Cursor cursor = ((DatabaseConnection) connection).database.query(
                    "SELECT item_id, item_type, date FROM Oc WHERE date >= ? AND date < ? ORDER BY date", range)) {
                while (cursor.moveToNext()) {
                    rows.add(new UsageReport.Launch(cursor.getLong(0), cursor.getInt(1), cursor.getLong(2)));
                }
            }
        }
        // An empty range gives a result with an empty list, never null.
        return new QueryResult(rows);
    }
}
