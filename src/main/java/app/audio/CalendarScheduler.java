package app.audio;

import kotlin.coroutines.Continuation;

/** The host of the calendar scheduling suspend function whose state object is CalendarContinuation. */
public interface CalendarScheduler {
    /**
     * A suspend function seen from Java: returns its result, or COROUTINE_SUSPENDED and later
     * resumes the continuation.
     */
    Object schedule(long delayMillis, Continuation continuation);
}
