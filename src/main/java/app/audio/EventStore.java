package app.audio;

/** The store the calendar events follow: its listeners (each a ChangeObserver) are told when what it holds changes. */
public final class EventStore {
    /**
     * The list is final; listeners are added to it and never replaced.
     */
    public final ListenerList listeners = new ListenerList();
}
