package app.audio;

/** A piece of pending work. */
public final class WorkItem {
    /**
     * Kept as given; nothing here runs it or checks it.
     */
    public final Runnable work;

    public WorkItem(Runnable work) {
        this.work = work;
    }
}
