package app.audio;

/** A source of notifications, as other components look it up. */
public interface NotificationSource {
}
