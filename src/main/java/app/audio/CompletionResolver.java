package app.audio;

import kotlin.coroutines.Continuation;

/** The host of a suspend function whose state object is ResumableContinuation. */
public interface CompletionResolver {
    /**
     * As a suspend function seen from Java: returns its value or the suspension marker.
     */
    Object resolve(Continuation continuation);
}
