package app.audio;

/** The owner of retried loads. */
public class RetryOwner {
    /** The presenter whose loads are retried (an OfferPresenterHost on the Pro screen). */
    public Object host;

    /** The lifecycle and scope the loads run in, where they are given. */
    public Lifecycle lifecycle;

    public kotlinx.coroutines.CoroutineScope scope;

    /**
     * Leaves host, lifecycle and scope null until they are assigned through the public fields.
     */
    public RetryOwner() {
    }

    public RetryOwner(Lifecycle lifecycle, kotlinx.coroutines.CoroutineScope scope) {
        this.lifecycle = lifecycle;
        this.scope = scope;
    }
}
