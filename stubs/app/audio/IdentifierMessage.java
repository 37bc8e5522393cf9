package app.audio;

/** Stand-in for Crashlytics' CrashlyticsReport.Session.User (Firebase is not served by any registry): a report's user. */
public abstract class IdentifierMessage {
}
