package app.audio;

import androidx.media3.common.FlagSet;

/** Sent to each listener of a listener set once an iteration of events ends, with the events' flags (media3's ListenerSet.IterationFinishedEvent). */
public interface ListenerFlagsAction {
    /**
     * The flags hold every event of the iteration that ended.
     */
    void accept(Object listener, FlagSet flags);
}
