package app.audio;

/**
 * Runnable that calls back into the owner host's offer controller, either loading or refreshing
 * the offer depending on its mode.
 */
public final class RetryRunnable implements Runnable {

        public final int mode;
        public final RetryOwner owner;

        public RetryRunnable(RetryOwner owner, int mode) {
            this.mode = mode;
            this.owner = owner;
        }

        @Override public void run() {
            // Only mode 0 loads the offer, and any other value refreshes it. owner.host must be an
            // OfferPresenterHost or the cast throws.
            switch (mode) {
                case 0:
                    ((OfferPresenterHost) owner.host).controller.loadOffer();
                    return;
                default:
                    ((OfferPresenterHost) owner.host).controller.refreshOffer();
                    return;
            }
        }
    }
