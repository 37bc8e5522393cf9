package app.audio;

import java.util.List;

/** The rows a range query read. */
public final class QueryResult {
    public final List<Object> rows;

    public QueryResult(List<Object> rows) {
        // Keeps the list it is given, not a copy; later changes to that list show here.
        this.rows = rows;
    }
}
