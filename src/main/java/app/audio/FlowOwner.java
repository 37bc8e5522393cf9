package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a collecting suspend function whose state object is CollectionIteratorState. */
public interface FlowOwner {
    /**
     * A suspend function seen from Java: it may return COROUTINE_SUSPENDED instead of a result.
     */
    Object collect(Object collector, Continuation continuation);
}
