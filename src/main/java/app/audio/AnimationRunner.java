package app.audio;

/** A listener that is started when the state it shows has changed (ActionDispatcher 2). */
public interface AnimationRunner {
    /**
     * Takes no arguments and returns nothing; the changed state is read elsewhere.
     */
    void start();
}
