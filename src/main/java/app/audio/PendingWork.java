package app.audio;

/** Processes pending work. */
public final class PendingWork {
    private PendingWork() {
    }

    public static void process(WorkItem item) {
        // Runs on the calling thread; anything the work throws reaches the caller.
        item.work.run();
    }
}
