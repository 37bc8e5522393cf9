package app.audio;

/** Holds the usage rows' DAO that a range load reads from. */
public final class SourceHolder {
    /**
     * Final, so a holder always reads from the DAO it was built with.
     */
    public final EventDao source;

    public SourceHolder(EventDao source) {
        this.source = source;
    }
}
