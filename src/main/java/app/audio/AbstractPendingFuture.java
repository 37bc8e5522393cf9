package app.audio;

/** The pending future's shared helper (androidx.concurrent AbstractResolvableFuture): it records the thread a WaitNode waits on. */
public final class AbstractPendingFuture {
    public static final AtomicHelper ATOMIC_HELPER = new AtomicHelper();

    private AbstractPendingFuture() {
    }

    /** Writes a waiter's fields. */
    public static final class AtomicHelper {
        public void putThread(WaitNode node, Thread thread) {
            // A plain field write; nothing here is atomic despite the name.
            node.thread = thread;
        }
    }
}
