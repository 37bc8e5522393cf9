package app.audio;

/** The callbacks of the Pro offer card, one shared instance in the registry. */
public final class OfferCallbacks {
}
