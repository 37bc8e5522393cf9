package app.audio;

public interface KeySelector {
    /**
     * Returns an int for the given object; implementations define the mapping.
     */
    int select(Object obj);
}
