package app.audio;

public final class WaitNode {
    /**
     * Shared marker node; its constructor leaves the thread field unset.
     */
    public static final WaitNode SENTINEL = new WaitNode(0);
    public volatile WaitNode next;
    public volatile Thread thread;

    public WaitNode() {
        // Records the waiting thread so it can later be found and unparked.
        AbstractPendingFuture.ATOMIC_HELPER.putThread(this, Thread.currentThread());
    }

    // Builds the sentinel without registering the calling thread.
    public WaitNode(int ignored) {
    }
}
