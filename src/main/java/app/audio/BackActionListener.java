package app.audio;

/** Runs when a predictive back gesture is committed or cancelled. */
public interface BackActionListener {
    void invoke();
}
