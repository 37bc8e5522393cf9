package app.audio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

/** A lifecycle that observers register with (androidx Lifecycle). */
public final class ObserverRegistry {
    public final Lifecycle lifecycle;

    public ObserverRegistry(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void register(LifecycleObserver observer) {
        // Main thread only; a late observer still receives events up to the current state.
        lifecycle.addObserver(observer);
    }
}
