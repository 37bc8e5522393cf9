package app.audio;

/** A value kept in SuspendContinuation3 across suspensions. */
public interface RunnerState {
}
