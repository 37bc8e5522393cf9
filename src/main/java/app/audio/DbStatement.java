package app.audio;

/** A prepared statement: bind its parameters (from 1), step it, close it. */
public interface DbStatement extends AutoCloseable {
    /**
     * Parameter indexes start at 1, as SQLite numbers its parameters.
     */
    void bindLong(int index, long value);

    boolean step();

    @Override
    void close();
}
