package app.audio;

/** Stand-in for Crashlytics' AutoValue user (Firebase is not served by any registry): the user's identifier. */
public final class IdentifierMessageImpl extends IdentifierMessage {
    public final String identifier;

    public IdentifierMessageImpl(String identifier) {
        this.identifier = identifier;
    }
}
