package app.audio;

/** The tracker of notifications; it also answers for NotificationListener. */
public class NotificationTracker implements NotificationListener {
}
