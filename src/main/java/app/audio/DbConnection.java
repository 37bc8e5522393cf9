package app.audio;

/** A connection to a database, on which statements are prepared. */
public interface DbConnection {
    /**
     * The caller owns the returned statement and must close it.
     */
    DbStatement prepare(String sql);
}
