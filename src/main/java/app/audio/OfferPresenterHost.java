package app.audio;

/** The Pro screen's side of the offer: the controller that loads it. */
public final class OfferPresenterHost {
    /**
     * Set once at construction; the screen reaches the offer's loading only through this.
     */
    public final OfferController controller;

    public OfferPresenterHost(OfferController controller) {
        this.controller = controller;
    }
}
