package app.audio;

/** Where the offer card reads its prices. */
public interface OfferDataSource {
    /** The prices, or null when none are loaded. */
    OfferPrices prices();
}
