package app.audio;

/** The two prices of the Pro offer; either may be missing. */
public final class OfferPrices {
    public final CursorPosition upstream;
    public final CursorPosition downstream;

    /**
     * Neither argument is checked, so either price may arrive null.
     */
    public OfferPrices(CursorPosition upstream, CursorPosition downstream) {
        this.upstream = upstream;
        this.downstream = downstream;
    }
}
