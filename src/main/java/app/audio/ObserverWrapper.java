package app.audio;

import androidx.lifecycle.Observer;

/** Passes a SingleLiveEvent's value to the observer only when the event is pending, and clears it. */
public final class ObserverWrapper implements Observer {
    public final SingleLiveEvent event;
    public final Observer observer;

    public ObserverWrapper(SingleLiveEvent event, Observer observer) {
        this.event = event;
        this.observer = observer;
    }

    @Override
    public void onChanged(Object value) {
        // Atomic test-and-clear: of several wrapped observers, only the first to see a pending
        // value gets it.
        if (event.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }
}
