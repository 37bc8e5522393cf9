package app.audio;

import kotlin.Unit;

/**
 * The status that gated features follow (the header's weather, battery and calendar among them): the
 * current one, and the listeners told when a new one is published. It starts not enabled, and stays
 * so until the purchase state says otherwise.
 */
public final class StyleDispatcherImpl implements StyleDispatcher {
    public final ListenerList listeners = new ListenerList();

    /**
     * Starts not enabled and is replaced only by publish.
     */
    public ChangeEvent spec = new ChangeEvent(false);

    public ChangeEvent currentSpec() {
        return spec;
    }

    /** Makes the status current and tells every listener (each a TimeSource). */
    public void publish(ChangeEvent spec) {
        // Set before the listeners run, so a listener reading currentSpec already sees the new
        // status.
        this.spec = spec;
        listeners.dispatch(listener -> {
            ((TimeSource) listener).onChange(spec);
            return Unit.INSTANCE;
        });
    }
}
