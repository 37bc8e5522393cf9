package app.audio;

/** A listener of notifications, as other components look it up. */
public interface NotificationListener {
}
