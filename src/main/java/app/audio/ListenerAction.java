package app.audio;

/** An event sent to one listener of a listener set (media3's ListenerSet.Event). */
public interface ListenerAction {
    /**
     * The listener arrives as Object; the action must know its type.
     */
    void consume(Object listener);
}
