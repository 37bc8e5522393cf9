package app.audio;


/** Holds a lifecycle (an ObserverRegistry) and what happens on its events. */
public final class LifecycleHolder {
    /**
     * Typed as Object: the code using it must know it is an ObserverRegistry.
     */
    public final Object lifecycle;
    public final Handler onEvent;

    public LifecycleHolder(Object lifecycle, Handler onEvent) {
        this.lifecycle = lifecycle;
        this.onEvent = onEvent;
    }
}
