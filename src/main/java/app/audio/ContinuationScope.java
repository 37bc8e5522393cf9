package app.audio;

/** A value kept in a coroutine state object across suspensions. */
public interface ContinuationScope {
}
