package app.audio;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** Observes a lifecycle for its holder: each event goes to the holder's handler. */
public final class LifecycleCallback implements LifecycleEventObserver {
    public final LifecycleHolder holder;
    public final int kind;

    public LifecycleCallback(LifecycleHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Every event of every source goes to the handler; it is the handler that tells events
        // apart.
        holder.onEvent.invoke(event);
    }
}
