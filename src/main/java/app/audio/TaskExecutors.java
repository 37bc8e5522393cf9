package app.audio;

import java.util.concurrent.Executor;

/** Executors for task listeners: IMMEDIATE runs a listener on the thread that completes the task. */
public final class TaskExecutors {
    /**
     * Runs the listener inline with no thread switch, so a slow listener delays the completing
     * thread.
     */
    public static final Executor IMMEDIATE = Runnable::run;

    private TaskExecutors() {
    }
}
