package app.audio;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The paged item queries on a database connection (one query body chosen by kind): kind 0 a page of the apps, kind 2
 * a page of the shortcuts, by label; offset rows are skipped and at most limit rows read.
 */
public final class ToggleSpiciness implements Function1<Object, Object> {
    public final int offset;
    public final int limit;
    public final int kind;

    public ToggleSpiciness(int offset, int limit, int kind) {
        this.offset = offset;
        this.limit = limit;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // Any kind other than 0 reads Shortcut, not just 2.
        String table = kind == 0 ? "App" : "Shortcut";
        List<PageItem> page = new ArrayList<>();
        // id breaks ties between equal labels, so pages neither overlap nor skip rows. The cursor
        // closes even on failure.
        try (Cursor cursor = ((DatabaseConnection) connection).database.query(
                "SELECT id, label FROM " + table + " ORDER BY normalized_label, id LIMIT ? OFFSET ?",
                new Object[] {limit, offset})) {
            while (cursor.moveToNext()) {
                // Columns follow the SELECT order: id, then label.
                page.add(new PageItem(cursor.getLong(0), kind, cursor.getString(1)));
            }
        }
        return page;
    }
}
