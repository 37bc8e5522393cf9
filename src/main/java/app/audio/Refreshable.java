package app.audio;

/** Something that re-reads its state on request. */
public interface Refreshable {
    /**
     * Each call re-reads the state anew.
     */
    void refresh();
}
