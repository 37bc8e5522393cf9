package app.audio;

/** A length in whole days (the base of a free trial period). */
public class DatabaseErrorHandler {
    /**
     * A count of whole days.
     */
    public final int days;

    public DatabaseErrorHandler(int days, int mask) {
        this.days = days;
    }
}
