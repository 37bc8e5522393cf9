package app.audio;

/** The owner of retried loads. */
public class RetryOwner {
    /** The presenter whose loads are retried (an OfferPresenterHost on the Pro screen). */
    public Object host;
}
