package app.audio;

/** The launcher's notification centre; it also answers for NotificationSource. */
public class NotificationCenter implements NotificationSource {
}
